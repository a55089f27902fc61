/*
 * Closes the image viewer by finishing its activity.
 */
package com.valrerel.app;

import android.view.View;

class ImageCloseClickListener implements View.OnClickListener {

	final ImageActivity activity;

	ImageCloseClickListener(ImageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
