/*
 * Builds short toasts, optionally with a custom orange view in place of the system look.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts for list updates. A highlighted one (new items found, with the sound setting on)
 * shows the text white on orange; the rest are plain system toasts.
 */
public class ToastHelper {

	public static Toast makeToast(Context context, String text, boolean highlight) {
		// The system toast is made first; a highlight only replaces its view and keeps the short
		// duration.
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		if (highlight) {
			// 10dp in pixels, rounded: at density 2 this gives 20px top and bottom and 40px at the
			// sides.
			int pad = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
			TextView view = new TextView(context);
			view.setText(text);
			view.setTextColor(Color.WHITE);
			view.setBackgroundColor(Color.rgb(0xF0, 0x80, 0x20));
			view.setGravity(Gravity.CENTER);
			view.setPadding(pad * 2, pad, pad * 2, pad);
			toast.setView(view);
		}
		return toast;
	}
}
