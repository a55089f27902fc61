package com.valrerel.app;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchCloseClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the search screen by finishing SearchActivity.
	 */
	public void onClick(View view) {
		activity.finish();
	}
}
