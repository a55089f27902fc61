/*
 * Click handler for one row of the family app list; each instance carries that row's app URL and
 * hands it to AppUtils when the row is clicked.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.net.AppUtils;
import com.valrerel.app.net.StringUtils;

class AppClickListener implements View.OnClickListener {

	final FamilyActivity activity;
	String url;

	AppClickListener(FamilyActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	/**
	 * Installs the app's apk when it is already downloaded, otherwise offers the download. A row
	 * without an app (empty url) does nothing.
	 */
	public void onClick(View view) {
		// StringUtils.isEmpty covers both null and empty, so a row built without a URL ignores
		// clicks.
		if (!StringUtils.isEmpty(url))
			AppUtils.installOrDownload(view.getContext(), url);
	}
}
