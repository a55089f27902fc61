package com.valrerel.app;

import android.view.View;
import android.widget.AdapterView;

import com.valrerel.app.adapter.ArticleTab3ItemHolder;

class TabThreeItemClickListener implements AdapterView.OnItemClickListener {

	final ArticleTabListActivity activity;

	TabThreeItemClickListener(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position counts header rows, so subtract them so channelAdapter refreshes
		// the clicked row.
		position -= activity.listView3.getHeaderViewsCount();
		activity.channelAdapter.refreshItem(position);
		((ArticleTab3ItemHolder) view.getTag()).open();
	}
}
