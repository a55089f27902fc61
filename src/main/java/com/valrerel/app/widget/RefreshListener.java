/*
 * The owner answers each callback with onRefreshComplete or onLoadMoreComplete on MyListView.
 */
package com.valrerel.app.widget;

/**
 * Callbacks of MyListView: onRefresh when the header is pulled down far enough, onLoadMore when
 * the last row comes into view.
 */
public interface RefreshListener {
	void onRefresh();

	void onLoadMore();
}
