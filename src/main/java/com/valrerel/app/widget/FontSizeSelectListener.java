/*
 * Callback for the position chosen in FontSizeDialog.
 */
package com.valrerel.app.widget;

/**
 * Told the chosen position in R.array.font_size / font_size_name.
 */
public interface FontSizeSelectListener {
	void onFontSizeSelected(int index);
}
