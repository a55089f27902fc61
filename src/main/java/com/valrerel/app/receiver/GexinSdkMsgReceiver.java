/*
 * Keeps the latest push URL and the bound chatroom in static fields that other screens read.
 */
package com.valrerel.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrerel.app.net.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Receives push messages (action "com.igexin.sdk.action.MESSAGE", extra "payload" = the URL).
 * The URL waits, percent-encoded, in pushUrl until BaseActivity.Launch_Check_Push takes it.
 */
public class GexinSdkMsgReceiver extends BroadcastReceiver {
	/**
	 * Empty until a push arrives; each push overwrites it, so only the latest URL waits.
	 */
	public static String pushUrl = "";
	/** The chatroom whose pushes this device takes; 0 until one is bound. */
	public static int chatroomId;

	@Override
	public void onReceive(Context context, Intent intent) {
		String payload = intent.getStringExtra("payload");
		// A broadcast without payload leaves the stored URL unchanged.
		if (payload == null)
			return;
		try {
			// URLEncoder escapes reserved characters and turns spaces into '+'; UTF-8 is always
			// supported, so the catch is not expected to run.
			pushUrl = URLEncoder.encode(payload, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LogUtils.logException(e);
		}
	}

	/**
	 * Only stores the id in the static field, where it stays for the life of the process.
	 */
	public static void bindChatroom(Context context, int chatroomId) {
		GexinSdkMsgReceiver.chatroomId = chatroomId;
	}
}
