/*
 * Loads the chatroom list on a background thread and stores the first chatroom on the application.
 * Its ID becomes stateCode and its name, followed by a suffix, becomes stateText. The ID is also
 * used to bind the push receiver to that chatroom.
 */
package com.valrerel.app;

import com.valrerel.app.chatroom.ChatroomListLoader;
import com.valrerel.app.receiver.GexinSdkMsgReceiver;

class ChatroomLoadThread extends Thread {

	final MainApp app;

	ChatroomLoadThread(MainApp app) {
		this.app = app;
	}

	// 此方法获取IM聊天室
	public void run() {
		// The loader replaces any earlier chatroomService. getChatrooms() is called again for each
		// check and read.
		app.chatroomService = new ChatroomListLoader(MainApp.instance);
		if (app.chatroomService.getChatrooms() != null
				&& app.chatroomService.getChatrooms().size() > 0) {
			app.chatroomInfo = app.chatroomService.getChatrooms()
					.get(0);
		}
		// Binding uses the chatroom ID, stored as stateCode.
		if (app.chatroomInfo != null) {
			app.stateCode = app.chatroomInfo.ID;
			app.stateText = app.chatroomInfo.Name
					+ "聊天室";
			GexinSdkMsgReceiver.bindChatroom(MainApp.instance,
					app.stateCode);
		}
	}
}
