/*
 * Loads the second tab's liked list in the background and then notifies likedAdapter. It leaves
 * view visibility to LoadTabOneTask and TabButtonClickListener.
 */
package com.valrerel.app;

import android.os.AsyncTask;

class LoadTabTwoTask extends AsyncTask<Void, Void, Void> {

	final ArticleTabListActivity activity;

	LoadTabTwoTask(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	protected Void loadData(Void... params) {
		// Search mode calls loadMore instead of loadLocal and skips loadTab(2) afterwards.
		if (activity.isSearch) {
			activity.likedChannelLoader.loadMore();
		} else {
			activity.likedChannelLoader.loadLocal();
		}
		return null;
	}

	/**
	 * The adapter is notified before loadTab(2), so rows already loaded are shown first.
	 */
	protected void showLoadResult(Void result) {
		activity.likedAdapter.notifyDataSetChanged();
		if (!activity.isSearch)
			activity.loadTab(2);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadData(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showLoadResult(result);
	}

}
