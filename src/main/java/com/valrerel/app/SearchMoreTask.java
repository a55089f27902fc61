/*
 * Fetches the next page of search results. It always ends the list's load-more state, then either
 * shows a failure toast or refreshes the adapter.
 */
package com.valrerel.app;

import android.os.AsyncTask;

class SearchMoreTask extends AsyncTask<Void, Void, Boolean> {

	final SearchActivity activity;

	SearchMoreTask(SearchActivity activity) {
		this.activity = activity;
	}

	protected Boolean loadMoreItems(Void... params) {
		return activity.searchDataSource.loadMore();
	}

	protected void showLoadMoreResult(Boolean result) {
		// The load-more state is ended before the result is checked, so the list can request
		// another page after a failure as well.
		activity.listView.onLoadMoreComplete();
		if (!result) {
			activity.DisplayToast(activity.getString(R.string.loadmore_failed));
		} else {
			activity.searchAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadMoreItems(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showLoadMoreResult(result);
	}

}
