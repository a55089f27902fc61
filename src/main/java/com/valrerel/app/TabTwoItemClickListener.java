package com.valrerel.app;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.ttfzl.app.ArticleAdapter;

class TabTwoItemClickListener implements AdapterView.OnItemClickListener {

	final ArticleTabListActivity activity;

	TabTwoItemClickListener(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position counts header rows, so subtract them before setSelectView, or the
		// wrong liked item is refreshed.
		position -= activity.listView2.getHeaderViewsCount();
		activity.likedAdapter.setSelectView(position);
		((ArticleAdapter.ListViewItem) view.getTag()).ShowArticle();
	}
}
