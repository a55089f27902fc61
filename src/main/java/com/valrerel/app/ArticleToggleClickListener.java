/*
 * Toggles the article screen's panel on each click. It reads isPanelShown to choose between
 * showPanel and hidePanel.
 */
package com.valrerel.app;

import android.view.View;

class ArticleToggleClickListener implements View.OnClickListener {

	final ArticleActivity2 activity;

	ArticleToggleClickListener(ArticleActivity2 activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!activity.isPanelShown)
			activity.showPanel();
		else
			activity.hidePanel();
	}

}
