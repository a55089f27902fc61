/*
 * Drives the article screen against the PortalServer. Each test opens ArticleActivity2 with an
 * article url and waits for loading to end. It then checks the rendered HTML, the read mark for
 * channel 1, and the panel's comments, share and font-size buttons. The server starts before every
 * test, and background work is settled after it, so no result reaches the next test.
 */
package com.valrerel.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.valrerel.app.widget.FontSizeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	/**
	 * Article address prefix. open appends the article number, so n=116 gives the url that the
	 * shared text must end with.
	 */
	static final String POST = "http://www.portal.example/api/g/post/?n=";

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/**
	 * Starts ArticleActivity2 for article n in channel 1 and waits until the loading view is gone.
	 * The failure test relies on this wait ending after a failed load too.
	 */
	ArticleActivity2 open(String n) {
		Intent intent = new Intent().putExtra("url", POST + n).putExtra("channel_id", 1);
		ArticleActivity2 a = Robolectric.buildActivity(ArticleActivity2.class, intent).setup().get();
		TestSupport.waitFor(() -> a.loadingView.getVisibility() == View.GONE);
		return a;
	}

	// Job 5: article shown, marked read, panel toggles; comments open with the article's urls, share and font size.
	@Test
	public void showsArticleAndPanel() {
		// Checked before opening, so the later assertion proves that opening the article sets the
		// read mark.
		assertFalse(MainApp.getInstance().isChannelRead(1, 116));
		ArticleActivity2 a = open("116");
		String html = shadowOf(a.webView).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<h3>天天风之旅三月更新内容一览</h3>") && html.contains("这是第116篇文章的正文"));
		assertTrue(MainApp.getInstance().isChannelRead(1, 116));
		a.findViewById(R.id.article_toggle).performClick();
		assertEquals(View.VISIBLE, a.panel.getVisibility());
		a.findViewById(R.id.article_comments).performClick();
		Intent comments = shadowOf(a).getNextStartedActivity();
		assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
		// Both comment urls come from article 116: the post path is replaced by the comments path
		// and by the comment/post path.
		assertEquals("http://www.portal.example/api/g/comments/?n=116", comments.getStringExtra("commenturl"));
		assertEquals("http://www.portal.example/api/g/comment/post/?n=116", comments.getStringExtra("postcommenturl"));
		a.findViewById(R.id.article_share).performClick();
		String shared = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL).getOpenedShare().content;
		assertTrue(shared.endsWith(POST + "116"));
		a.findViewById(R.id.article_font_size).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof FontSizeDialog);
		a.findViewById(R.id.article_toggle).performClick();
		assertEquals(View.GONE, a.panel.getVisibility());
	}

	// Job 5: an unknown article (404) gives the toast; the screen stays usable.
	@Test
	public void loadFailureToasts() {
		ArticleActivity2 a = open("999");
		assertEquals("文章加载失败", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.article_toggle).performClick();
		a.findViewById(R.id.article_comments).performClick();
		// After a failed load the comments button starts no activity, and the article is never
		// marked read.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(MainApp.getInstance().isChannelRead(1, 999));
	}
}
