/*
 * Image-load picker on ChoiceDialog; the chosen position goes to the listener given to
 * setOnImageLoadSelectListener.
 */
package com.valrerel.app.widget;

import android.content.Context;

import com.valrerel.app.R;

/**
 * Lists R.array.image_load_name; a choice is reported by its position and closes the dialog.
 */
public class ImageLoadDialog extends ChoiceDialog {
	private ImageLoadSelectListener listener;

	public ImageLoadDialog(Context context) {
		super(context, R.string.widget_image_load_title, R.array.image_load_name);
	}

	public void setOnImageLoadSelectListener(ImageLoadSelectListener listener) {
		this.listener = listener;
	}

	@Override
	void onChoice(int index) {
		// Without a listener a choice only closes the dialog.
		if (listener != null)
			listener.onImageLoadSelected(index);
	}
}
