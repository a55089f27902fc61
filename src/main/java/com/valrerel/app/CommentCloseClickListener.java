/*
 * Closes the comment screen by finishing its activity.
 */
package com.valrerel.app;

import android.view.View;

class CommentCloseClickListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentCloseClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
