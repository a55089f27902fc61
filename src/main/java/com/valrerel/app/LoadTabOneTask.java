/*
 * Loads the first tab's article list. onPreExecute hides all three lists behind the loading view.
 * The background step fills latestChannelLoader, and onPostExecute shows listView1 and, outside
 * search, calls loadTab(1).
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

class LoadTabOneTask extends AsyncTask<Void, Void, Void> {

	final ArticleTabListActivity activity;

	LoadTabOneTask(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	protected Void loadData(Void... params) {
		// In search mode the loader calls loadMore instead of loadLocal.
		if (activity.isSearch) {
			activity.latestChannelLoader.loadMore();
		} else {
			activity.latestChannelLoader.loadLocal();
		}
		return null;
	}

	/**
	 * listView1 is made visible no matter which tab is selected, because this task loads first.
	 */
	protected void showLoadResult(Void result) {
		activity.latestAdapter.notifyDataSetChanged();

		activity.listView1.setVisibility(View.VISIBLE);
		activity.listView2.setVisibility(View.GONE);
		activity.listView3.setVisibility(View.GONE);
		activity.loadView.setVisibility(View.GONE);

		// Outside search mode, loadTab(1) runs only after the local data is on screen.
		if (!activity.isSearch)
			activity.loadTab(1);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadData(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showLoadResult(result);
	}

	/**
	 * All lists are hidden up front so that the loading view is the only visible content until the
	 * first tab is filled.
	 */
	@Override
	protected void onPreExecute() {
		activity.listView1.setVisibility(View.GONE);
		activity.listView2.setVisibility(View.GONE);
		activity.listView3.setVisibility(View.GONE);
		activity.loadView.setVisibility(View.VISIBLE);
	}

}
