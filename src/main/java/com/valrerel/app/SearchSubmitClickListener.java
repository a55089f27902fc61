/*
 * Starts a search from the search box. The trimmed keyword is stored on the activity, and for a
 * non-empty keyword the keyboard is hidden before startSearch.
 */
package com.valrerel.app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchSubmitClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchSubmitClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The trimmed keyword is stored even when it is empty. Only a non-empty keyword starts a
		// search.
		activity.keyword = activity.editText.getText().toString().trim();
		if (!com.valrerel.app.net.StringUtils.isEmpty(activity.keyword)) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			activity.startSearch(activity.keyword);
		}
	}
}
