/*
 * Reloads comments silently for the comment screen. Unlike LoadCommentsTask, it does not swap the
 * loading view, so the list stays visible during the reload.
 */
package com.valrerel.app;

import android.os.AsyncTask;

class RefreshCommentsTask extends AsyncTask<Void, Void, byte[]> {

	final CommentActivity activity;

	RefreshCommentsTask(CommentActivity activity) {
		this.activity = activity;
	}

	/**
	 * The input box is cleared only when the reload returns at least one comment. With zero
	 * comments, the typed text stays.
	 */
	protected void showComments(byte[] bytes) {
		if (activity.commentDataSource.getCount() > 0) {
			activity.commentAdapter.notifyDataSetChanged();
			activity.editText.setText("");
		}
	}

	protected byte[] loadComments(Void... params) {
		activity.commentDataSource.load();
		return null;
	}

	@Override
	protected byte[] doInBackground(Void... params) {
		return loadComments(params);
	}

	@Override
	protected void onPostExecute(byte[] bytes) {
		showComments(bytes);
	}
}
