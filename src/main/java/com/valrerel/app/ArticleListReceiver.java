/*
 * Refreshes the article tab list screen when a broadcast arrives. It touches only the adapter of
 * the tab given by activity.currentPage (1, 2 or 3), and skips a tab whose adapter has not been
 * created yet.
 */
package com.valrerel.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ArticleListReceiver extends BroadcastReceiver {

	final ArticleTabListActivity activity;

	public ArticleListReceiver(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {

		// A missing "position" extra yields -1, which stands for "refresh the whole list".
		int position = intent.getIntExtra("position", -1);
		// For example, with currentPage 2 and no position, only likedAdapter is notified. A
		// currentPage outside 1 to 3 does nothing.
		if (position == -1) {
			if (activity.currentPage == 1 && activity.latestAdapter != null)
				activity.latestAdapter.notifyDataSetChanged();
			else if (activity.currentPage == 2 && activity.likedAdapter != null)
				activity.likedAdapter.notifyDataSetChanged();
			else if (activity.currentPage == 3 && activity.channelAdapter != null)
				activity.channelAdapter.notifyDataSetChanged();
		} else {
			// With a position, only that row of the current tab's adapter is updated through
			// setSelectView.
			if (activity.currentPage == 1 && activity.latestAdapter != null)
				activity.latestAdapter.setSelectView(position);
			else if (activity.currentPage == 2 && activity.likedAdapter != null)
				activity.likedAdapter.setSelectView(position);
			else if (activity.currentPage == 3 && activity.channelAdapter != null)
				activity.channelAdapter.setSelectView(position);
		}

	}

}
