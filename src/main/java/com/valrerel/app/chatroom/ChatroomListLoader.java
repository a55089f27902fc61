/*
 * Downloads and parses the chatroom list on the first call, then returns that same result on every
 * later call.
 */
package com.valrerel.app.chatroom;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.valrerel.app.json.ChatroomInfo;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.HttpClientHelper;
import com.valrerel.app.net.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM chatroom list, fetched once from the portal on the first getChatrooms call (the caller
 * runs on a background thread); null when that failed.
 */
public class ChatroomListLoader {
	static final String URL = "http://www.portal.example/api/chatroom/list/";

	private List<ChatroomInfo> chatrooms;
	private boolean loaded;

	public ChatroomListLoader(Context context) {
	}

	/**
	 * synchronized so two first callers cannot both download; the second waits and gets the
	 * first's result.
	 */
	public synchronized List<ChatroomInfo> getChatrooms() {
		if (!loaded) {
			// Set before the download, so a failure is not retried: later calls return null
			// without going to the network.
			loaded = true;
			try {
				byte[] buffer = new HttpClientHelper(URL).downloadBytes();
				chatrooms = AppInitializer.parseJson(buffer,
						new TypeToken<ArrayList<ChatroomInfo>>() {
						}.getType());
			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}
		return chatrooms;
	}
}
