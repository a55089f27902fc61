/*
 * Opens a tapped item from the third tab and marks its row in channelAdapter. Each row's tag must
 * be a PageFavoriteListAdapter.ListViewItem.
 */
package com.valrerel.app;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.ttfzl.app.PageFavoriteListAdapter;

class TabThreeItemClickListener implements AdapterView.OnItemClickListener {

	final ArticleTabListActivity activity;

	TabThreeItemClickListener(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header rows are subtracted so that setSelectView gets the adapter index. For example,
		// with two headers, position 5 becomes 3.
		position -= activity.listView3.getHeaderViewsCount();
		activity.channelAdapter.setSelectView(position);
		((PageFavoriteListAdapter.ListViewItem) view.getTag()).ShowArticle();
	}
}
