/*
 * Runs one keyword search in the background. onPreExecute disables the button and shows the
 * loading view. onPostExecute re-enables the button and toasts the outcome: failed, no results, or
 * done.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

class SearchTask extends AsyncTask<Void, Void, Boolean> {

	final SearchActivity activity;
	final String keyword;

	SearchTask(SearchActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	protected Boolean search(Void... params) {
		return activity.searchDataSource.search(keyword);
	}

	/**
	 * The button is re-enabled and the adapter notified before the result is checked, so both
	 * happen on every outcome.
	 */
	protected void showSearchResult(Boolean result) {
		activity.loadView.setVisibility(View.GONE);
		activity.searchButton.setEnabled(true);
		activity.searchAdapter.notifyDataSetChanged();

		// After a failure or zero hits, the list stays hidden from onPreExecute. It becomes
		// visible only when results exist.
		if (!result) {
			activity.DisplayToast("搜索失败");
		} else if (activity.searchAdapter.getCount() == 0) {
			activity.DisplayToast("没有搜索到相关文章");
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.DisplayToast("搜索完成");
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return search(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showSearchResult(result);
	}

	@Override
	protected void onPreExecute() {
		// Disabling the button stops a second search from starting while this one runs.
		activity.searchButton.setEnabled(false);
		activity.listView.setVisibility(View.GONE);
		activity.loadView.setVisibility(View.VISIBLE);
	}

}
