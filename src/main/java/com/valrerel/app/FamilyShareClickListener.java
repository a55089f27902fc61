/*
 * Starts the share screen in Weibo-user mode for the screen name given at construction.
 */
package com.valrerel.app;

import android.content.Intent;
import android.view.View;

class FamilyShareClickListener implements View.OnClickListener {

	final FamilyActivity activity;
	String shareName;

	FamilyShareClickListener(FamilyActivity activity, String shareName) {
		this.activity = activity;
		this.shareName = shareName;
	}

	public void onClick(View view) {
		// The share type and "create_screen_name" extras tell ShareToActivity which user the share
		// is built around.
		Intent intent = new Intent(view.getContext(), ShareToActivity.class);
		intent.putExtra("share_type", ShareToActivity.SHARE_TYPE_WEIBO_USER);
		intent.putExtra("create_screen_name", shareName);
		activity.startActivity(intent);
	}
}
