/*
 * setText cancels the toast it showed last and shows a new short one from Toast.makeText, so
 * messages replace each other instead of queuing.
 */
package com.jalnorix.ttfzl.app;

import android.content.Context;
import android.widget.Toast;

public class ToaseSub extends Toast {
Toast mToast;
	public ToaseSub(Context context) {
		super(context);

	}

	public void setText(Context context, CharSequence str, int len) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast=makeText(context, str, Toast.LENGTH_SHORT);
		mToast.show();
	}

}
