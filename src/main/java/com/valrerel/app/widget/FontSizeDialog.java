/*
 * Font-size picker on ChoiceDialog; the chosen position goes to the listener given to
 * setOnFontSizeSelectListener.
 */
package com.valrerel.app.widget;

import android.content.Context;

import com.valrerel.app.R;

/**
 * Lists R.array.font_size_name; a choice is reported by its position and closes the dialog.
 */
public class FontSizeDialog extends ChoiceDialog {
	private FontSizeSelectListener listener;

	public FontSizeDialog(Context context) {
		super(context, R.string.widget_font_size_title, R.array.font_size_name);
	}

	public void setOnFontSizeSelectListener(FontSizeSelectListener listener) {
		this.listener = listener;
	}

	@Override
	void onChoice(int index) {
		// Without a listener a choice only closes the dialog.
		if (listener != null)
			listener.onFontSizeSelected(index);
	}
}
