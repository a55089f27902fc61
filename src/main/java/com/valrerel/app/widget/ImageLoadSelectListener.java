/*
 * Callback for the position chosen in ImageLoadDialog.
 */
package com.valrerel.app.widget;

/**
 * Told the chosen position in R.array.image_load / image_load_name.
 */
public interface ImageLoadSelectListener {
	void onImageLoadSelected(int index);
}
