/*
 * Opens a tapped article from the first tab and marks its row in latestAdapter.
 */
package com.valrerel.app;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.ttfzl.app.ArticleAdapter;

class TabOneItemClickListener implements AdapterView.OnItemClickListener {

	final ArticleTabListActivity activity;

	TabOneItemClickListener(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position includes header rows. For example, with one header, position 3
		// becomes adapter index 2.
		position -= activity.listView1.getHeaderViewsCount();
		activity.latestAdapter.setSelectView(position);
		((ArticleAdapter.ListViewItem) view.getTag()).ShowArticle();
	}
}
