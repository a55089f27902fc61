package com.valrerel.app;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

	final android.app.Activity activity;

	SearchCloseClickListener(android.app.Activity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the screen by finishing the activity given at construction.
	 */
	public void onClick(View view) {
		activity.finish();
	}
}
