/*
 * Validates the typed comment on click and, if it passes, opens a CommentDialog that receives the
 * post URL and the text.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.net.AppUtils;
import com.valrerel.app.net.StringUtils;
import com.valrerel.app.widget.CommentDialog;

class CommentSubmitClickListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentSubmitClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		final String content = activity.editText.getText().toString();
		// Empty text shows a prompt. Text with an empty postCommentUrl does nothing, so a comment
		// is only submitted when both are set.
		if (StringUtils.isEmpty(content)) {
			AppUtils.showMessage(view.getContext(), "请输入评论内容");
		} else if (!StringUtils.isEmpty(activity.postCommentUrl)) {
			(new CommentDialog(view.getContext(), activity.postCommentUrl,
					content)).show();
		}
	}
}
