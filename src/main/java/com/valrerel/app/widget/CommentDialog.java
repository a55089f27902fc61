/*
 * Confirms and publishes one comment. The constructor shows the text and routes both buttons to
 * onClick; publish disables its button and starts PostCommentTask, which runs post off the main
 * thread and handles the answer back on it. The button is the state shared by the two steps: it is
 * re-enabled only after a failure, since success closes the dialog.
 */
package com.valrerel.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.net.HttpClientHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the comment about to be published. Publish posts it to postCommentUrl on a background
 * thread; when the server answers {"result":1} the comment-refresh broadcast is sent and the
 * dialog closes, otherwise a toast says it failed and the dialog stays.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

	/**
	 * The address posted to; it is also given to the HttpClientHelper constructor.
	 */
	final String postCommentUrl;
	final String content;
	final Button publishButton;

	public CommentDialog(Context context, String postCommentUrl, String content) {
		super(context);
		this.postCommentUrl = postCommentUrl;
		this.content = content;
		setTitle(R.string.comment_dialog_title);
		setContentView(R.layout.comment_dialog);
		((TextView) findViewById(R.id.comment_dialog_content)).setText(content);
		publishButton = (Button) findViewById(R.id.comment_dialog_publish);
		publishButton.setOnClickListener(this);
		findViewById(R.id.comment_dialog_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.comment_dialog_publish) {
			// Off until the answer comes, so one tap posts once.
			publishButton.setEnabled(false);
			new PostCommentTask().execute();
		} else {
			dismiss();
		}
	}

	/**
	 * True only when the server answers {"result":1}.
	 */
	boolean post() {
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("content", content);
			// The text goes as the single parameter "content"; a null answer counts as failure.
			byte[] bytes = new HttpClientHelper(postCommentUrl).downloadBytes(postCommentUrl, params);
			// Decoded as UTF-8; optInt gives 0 when result is missing, so {"result":0} and {} both
			// fail. Malformed JSON throws and is caught below.
			return bytes != null
					&& new JSONObject(new String(bytes, "UTF-8")).optInt("result") == 1;
		} catch (Exception e) {
			// Any network or parse error becomes false, so the task always gets a non-null result
			// to unbox.
			e.printStackTrace();
			return false;
		}
	}

	class PostCommentTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			// Runs off the main thread, so post touches no views.
			return post();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Runs on the main thread, where the button, the toast and dismiss may be used.
			if (result) {
				AppUtils.sendCommentRefresh(getContext());
				dismiss();
			} else {
				AppUtils.showMessage(getContext(),
						getContext().getString(R.string.comment_dialog_failed));
				// Re-enabled so the user can retry the same text.
				publishButton.setEnabled(true);
			}
		}
	}
}
