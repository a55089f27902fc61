/*
 * Switches the article screen between its three tabs. The clicked button alone is marked selected,
 * currentPage is set to 1, 2 or 3, and only the matching list is shown.
 */
package com.valrerel.app;

import android.view.View;

class TabButtonClickListener implements View.OnClickListener {

	final ArticleTabListActivity activity;

	TabButtonClickListener(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	/**
	 * All three buttons are cleared first, so exactly one is selected after the click.
	 */
	public void onClick(View v) {
		activity.tabButton1.setSelected(false);
		activity.tabButton2.setSelected(false);
		activity.tabButton3.setSelected(false);
		v.setSelected(true);

		// currentPage is also read by ArticleListReceiver to choose which adapter to refresh. A
		// view with another id changes the selection but not the page.
		if (v.getId() == R.id.tab_btn1) {
			activity.currentPage = 1;
			activity.listView1.setVisibility(View.VISIBLE);
			activity.listView2.setVisibility(View.GONE);
			activity.listView3.setVisibility(View.GONE);
		} else if (v.getId() == R.id.tab_btn2) {
			activity.currentPage = 2;
			activity.listView1.setVisibility(View.GONE);
			activity.listView2.setVisibility(View.VISIBLE);
			activity.listView3.setVisibility(View.GONE);
		} else if (v.getId() == R.id.tab_btn3) {
			activity.currentPage = 3;
			activity.listView1.setVisibility(View.GONE);
			activity.listView2.setVisibility(View.GONE);
			activity.listView3.setVisibility(View.VISIBLE);
		}
	}
}
