/*
 * Keeps the signed-in user's access key in memory in one UserInfo object; updateAccessKey
 * overwrites it.
 */
package com.valrerel.app.data;

import android.content.Context;

import com.valrerel.app.json.UserInfo;

/**
 * Holds the signed-in user's forum AccessKey; MainApp and AccessKeyReceiver store it in their
 * own preferences.
 */
public class AccountManager {
	public UserInfo userInfo = new UserInfo();

	public AccountManager(Context context) {
	}

	public void updateAccessKey(String accessKey) {
		userInfo.AccessKey = accessKey;
	}
}
