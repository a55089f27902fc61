package com.valrerel.app;

import android.os.AsyncTask;

import com.valrerel.app.widget.MyListView;

class LoadMoreTask2 extends AsyncTask<Void, Void, Boolean> {

	final ArticleTabListActivity activity;
	final int type;

	LoadMoreTask2(ArticleTabListActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	/**
	 * Type 1 is the latest list and 2 the liked list. Any other type loads nothing and reports
	 * false.
	 */
	protected Boolean loadMore(Void... params) {
		if (type == 1) {
			return activity.latestChannelLoader.loadMore();
		} else if (type == 2) {
			return activity.likedChannelLoader.loadMore();
		} else {
			return false;
		}
	}

	protected void showLoadMoreResult(Boolean result) {
		// Adapters are notified only when loadMore reported success.
		if (result) {
			if (type == 1) {
				activity.latestAdapter.notifyDataSetChanged();
			} else if (type == 2) {
				activity.likedAdapter.notifyDataSetChanged();
			}
		}
		// The list of this type ends its load-more state. A loader without a further page, and the
		// stored list, which has no paging, show that there is no more.
		MyListView list = type == 1 ? activity.listView1 : type == 2 ? activity.listView2 : activity.listView3;
		list.onLoadMoreComplete();
		if (type > 2 || !(type == 1 ? activity.latestChannelLoader : activity.likedChannelLoader).hasMore())
			list.setNoMoreData();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadMore(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showLoadMoreResult(result);
	}

}
