/*
 * Shows the comments for one item and lets the user write a new one. onCreate reads the comment
 * list URL, the posting URL and a title from the intent extras, wires the header and footer
 * buttons, registers a receiver for the comment-refresh broadcast, and then builds the data source
 * and adapter and starts the first load. publishComment starts a refresh task, and a fling the
 * detector recognizes closes the screen.
 */
package com.valrerel.app;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valrerel.app.adapter.CommentListAdapter;
import com.valrerel.app.data.CommentDataSource;
import com.valrerel.app.net.AppConfig;

/**
 * 评论视图
 */
public class CommentActivity extends BaseActivity {

	Button cancelButton;
	Button publishButton;
	EditText editText;
	ImageView backButton;

	LinearLayout loadingView;
	ListView commentListView;
	CommentListAdapter commentAdapter;
	CommentDataSource commentDataSource;

	String commentUrl;
	String postCommentUrl;
	String commentTitle;

	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	CommentReceiver refreshReceiver;

	GestureDetector gestureDetector;

	private View.OnClickListener cancelClickListener = new CommentClearClickListener(
			this);

	private View.OnClickListener publishClickListener = new CommentSubmitClickListener(
			this);

	/**
	 * Uses commentUrl and commentListView, so it must run after onCreate has read the extras and
	 * found the views.
	 */
	private void initList() {
		commentDataSource = new CommentDataSource(this, commentUrl);
		commentAdapter = new CommentListAdapter(this, commentDataSource);
		commentListView.setAdapter(commentAdapter);
		// 加载评论
		new LoadCommentsTask(this).execute();
	}

	private void initGestureDetector() {
		gestureDetector = new GestureDetector(this, new FlingGestureListener(this));
	}

	/**
	 * Each call starts a separate RefreshCommentsTask.
	 */
	public void publishComment() {
		new RefreshCommentsTask(this).execute();
	}

	/**
	 * A gesture the detector recognizes closes the screen and is not passed on to any view; other
	 * events dispatch normally.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean result = false;
		if (gestureDetector.onTouchEvent(event)) {
			this.finish();
			result = true;
		} else
			result = super.dispatchTouchEvent(event);
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment);

		// The launching intent must carry extras, or the getString calls below fail; a missing key
		// yields null.
		Bundle myBundle = getIntent().getExtras(); // 得到传过来的Bundle

		commentUrl = myBundle.getString("commenturl");
		postCommentUrl = myBundle.getString("postcommenturl");
		commentTitle = myBundle.getString("title");

		loadingView = (LinearLayout) findViewById(R.id.comment_loading);
		commentListView = (ListView) findViewById(R.id.comment_listview);
		cancelButton = (Button) findViewById(R.id.comment_foot_cancel);
		publishButton = (Button) findViewById(R.id.comment_foot_publish);
		editText = (EditText) findViewById(R.id.comment_foot_editer);
		backButton = (ImageView) findViewById(R.id.comment_head_back);
		backButton.setOnClickListener(new CommentCloseClickListener(this));
		cancelButton.setOnClickListener(cancelClickListener);
		publishButton.setOnClickListener(publishClickListener);

		refreshReceiver = new CommentReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter(
				AppConfig.APP_BroadCast_CommentViewRefresh));

		// The list is built after the receiver is registered, and the gesture detector is created
		// last.
		initList();
		initGestureDetector();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (refreshReceiver != null)
			unregisterReceiver(refreshReceiver);
	}
}
