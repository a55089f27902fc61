/*
 * Loads comments in the background for the comment screen. onPreExecute shows the loading view,
 * doInBackground fills commentDataSource, and onPostExecute reveals the list.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

class LoadCommentsTask extends AsyncTask<Void, Void, byte[]> {

	final CommentActivity activity;

	LoadCommentsTask(CommentActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte array is always null and is ignored. The data is read from commentDataSource
	 * instead.
	 */
	protected void showComments(byte[] bytes) {
		activity.loadingView.setVisibility(View.GONE);
		activity.commentListView.setVisibility(View.VISIBLE);

		// The adapter is notified only when at least one comment was loaded. The list is shown in
		// either case.
		if (activity.commentDataSource.getCount() > 0) {
			activity.commentAdapter.notifyDataSetChanged();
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

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.commentListView.setVisibility(View.GONE);
	}

}
