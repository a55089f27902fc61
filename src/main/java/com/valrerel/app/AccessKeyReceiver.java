/*
 * Receives a broadcast callback and copies the access key currently held in AppConstants into the
 * account manager, the cached user info and the given preferences, so later reads from any of the
 * three agree.
 */
package com.valrerel.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalnorix.bbs.http.callback.BroadcastReceiverCallback;
import com.jalnorix.bbs.util.AppConstants;

/**
 * Holds the application and the preferences store that the received key is written into.
 */
class AccessKeyReceiver implements BroadcastReceiverCallback {

	final MainApp app;
	final SharedPreferences preferences;

	AccessKeyReceiver(MainApp app, SharedPreferences preferences) {
		this.app = app;
		this.preferences = preferences;
	}

	/**
	 * The context and intent are not read. The key always comes from AppConstants.AccessKey, and
	 * the update goes through MainApp.getInstance() rather than the stored app field.
	 */
	public void receiver(Context context, Intent intent) {
		System.out.println("receive");
		MainApp.getInstance().accountManager
				.updateAccessKey(AppConstants.AccessKey);
		MainApp.getInstance().accountManager.userInfo.AccessKey = AppConstants.AccessKey;

		// commit() writes synchronously before returning, so the "AccessKey" entry is on disk once
		// this callback ends.
		preferences.edit()
				.putString("AccessKey", AppConstants.AccessKey)
				.commit();
	}
}
