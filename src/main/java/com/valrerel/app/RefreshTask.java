/*
 * Refreshes one tab of ArticleTabListActivity: the loader call runs off the main thread, and the
 * adapter and list updates run back on it in onPostExecute.
 */
package com.valrerel.app;

import android.os.AsyncTask;

/**
 * Pull-to-refresh of the page shown when the refresh was asked for: tabs 1 and 2 reload the first
 * page of their loader from the network, tab 3 re-reads the stored list. The adapter is notified
 * only on success, and the list's refresh header is released either way.
 */
class RefreshTask extends AsyncTask<Void, Void, Boolean> {

	final ArticleTabListActivity activity;
	final int page;

	RefreshTask(ArticleTabListActivity activity) {
		this.activity = activity;
		// The page is captured at construction, so switching tabs while the request runs still
		// completes the tab that started it.
		this.page = activity.currentPage;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		if (page == 1) {
			// A false result (failed request or bad body) leaves the adapter on its old rows.
			return activity.latestChannelLoader.refresh();
		} else if (page == 2) {
			return activity.likedChannelLoader.refresh();
		} else {
			// Any page other than 1 and 2, including 0, reads the favourites store.
			return activity.articleDataManager.refresh();
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (page == 1) {
			if (result)
				activity.latestAdapter.notifyDataSetChanged();
			activity.listView1.onRefreshComplete();
		} else if (page == 2) {
			if (result)
				activity.likedAdapter.notifyDataSetChanged();
			activity.listView2.onRefreshComplete();
		} else {
			// The row icon swaps a copy in as the adapter's manager; show the refreshed one again.
			if (result) {
				activity.channelAdapter.clearConnector();
				activity.channelAdapter.setConnector(activity.articleDataManager);
			}
			activity.listView3.onRefreshComplete();
		}
	}

}
