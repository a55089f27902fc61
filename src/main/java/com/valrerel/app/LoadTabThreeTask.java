/*
 * Refreshes the third tab's data manager in the background and then notifies channelAdapter. No
 * view visibility is changed.
 */
package com.valrerel.app;

import android.os.AsyncTask;

class LoadTabThreeTask extends AsyncTask<Void, Void, Void> {

	final ArticleTabListActivity activity;

	LoadTabThreeTask(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	/**
	 * refresh() runs off the UI thread. The adapter is notified only in onPostExecute, on the UI
	 * thread.
	 */
	protected Void loadData(Void... params) {
		activity.articleDataManager.refresh();
		return null;
	}

	protected void showLoadResult(Void result) {
		activity.channelAdapter.notifyDataSetChanged();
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
