/*
 * Clears the comment input box and hides the soft keyboard for the clicked view.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.net.AppUtils;

class CommentClearClickListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentClearClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.editText.setText("");
		AppUtils.hideKeyboard(view);
	}
}
