/*
 * Tests the comment screen. open launches CommentActivity with the list and post urls for one
 * article and waits for the list to show. The publish button opens a dialog, and only the dialog's
 * own button sends the text.
 */
package com.valrerel.app;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valrerel.app.json.CommentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	static final String SITE = "http://www.portal.example/api/g/";

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/**
	 * Both urls carry the same article number. The list turning visible means the first fetch has
	 * finished.
	 */
	CommentActivity open(int id) {
		Intent intent = new Intent().putExtra("commenturl", SITE + "comments/?n=" + id)
				.putExtra("postcommenturl", SITE + "comment/post/?n=" + id).putExtra("title", "t");
		CommentActivity a = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> a.commentListView.getVisibility() == View.VISIBLE);
		return a;
	}

	// Job 7: comments listed; a published comment (space, '&' and '+' kept) is listed after the refresh broadcast, box cleared.
	@Test
	public void listsAndPublishes() {
		CommentActivity a = open(116);
		assertEquals(3, a.commentListView.getCount());
		assertEquals("阿飞", ((CommentInfo) a.commentListView.getItemAtPosition(0)).author);
		CommentActivity b = open(303);
		int n = b.commentListView.getCount();
		b.editText.setText("阵容 很强&稳+1");
		b.publishButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.comment_dialog_publish).performClick();
		// Success shows only as the refreshed list growing by one, with the new comment first and
		// the box emptied.
		TestSupport.waitFor(() -> b.commentListView.getCount() == n + 1);
		assertEquals("阵容 很强&稳+1", ((CommentInfo) b.commentListView.getItemAtPosition(0)).content);
		assertEquals("", b.editText.getText().toString());
		assertFalse(dialog.isShowing());
	}

	// Job 7: publishing an empty box only prompts.
	@Test
	public void emptyInputPrompts() {
		CommentActivity a = open(116);
		a.publishButton.performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		// For empty input no dialog is created at all, not merely left unshown.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
