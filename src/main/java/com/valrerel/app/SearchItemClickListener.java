/*
 * Opens the article for a tapped search result.
 */
package com.valrerel.app;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.ttfzl.app.ArticleAdapter;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * position is unused. The row's tag must be an ArticleAdapter.ListViewItem, otherwise the cast
	 * throws.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((ArticleAdapter.ListViewItem) view.getTag()).ShowArticle();
	}
}
