/*
 * Publishes the comment screen's comment when a broadcast arrives. Nothing happens while
 * commentDataSource is still null.
 */
package com.valrerel.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommentReceiver extends BroadcastReceiver {

	final CommentActivity activity;

	public CommentReceiver(CommentActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		if (activity.commentDataSource != null)
			activity.publishComment();
	}

}
