/*
 * Opens the URL given at construction in an external handler when clicked. This is the same action
 * as FamilyLinkClickListener.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.net.AppUtils;

class FamilyOpenClickListener implements View.OnClickListener {

	final FamilyActivity activity;
	String url;

	FamilyOpenClickListener(FamilyActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	public void onClick(View view) {
		AppUtils.openExternalUrl(view.getContext(), url);
	}
}
