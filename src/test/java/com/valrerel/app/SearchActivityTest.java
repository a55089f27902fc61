/*
 * Tests the search screen. setUp starts the server and SearchActivity. search types a key, presses
 * the button and waits until the button is enabled again, which marks the end of a search with or
 * without hits.
 */
package com.valrerel.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	SearchActivity a;

	@Before
	public void setUp() {
		TestSupport.startServer();
		a = Robolectric.buildActivity(SearchActivity.class).setup().get();
	}

	void search(String key) {
		a.editText.setText(key);
		a.searchButton.performClick();
		TestSupport.waitFor(() -> a.searchButton.isEnabled());
	}

	// Job 8: hits listed, a hit opens its article, load more appends the next page.
	@Test
	public void searchesOpensAndLoadsMore() {
		// The spaces around the key still find the ten first-page hits.
		search(" 玩法 ");
		assertEquals("搜索完成", ShadowToast.getTextOfLatestToast());
		assertEquals(10, a.searchAdapter.getCount());
		shadowOf(a.listView).performItemClick(1);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(ArticleActivity2.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.portal.example/api/g/post/?n=302", intent.getStringExtra("url"));
		// Selecting past the last row reaches the end of the list, which loads a next page of two
		// more hits.
		a.listView.setSelection(a.searchAdapter.getCount());
		TestSupport.waitFor(() -> a.searchAdapter.getCount() == 12);
	}

	// Job 8: blank input does nothing; no hits, after a search with hits, give their toast.
	@Test
	public void blankAndNoHits() {
		a.editText.setText("  ");
		a.searchButton.performClick();
		// Blank input never starts a search: the button stays enabled and no toast appears.
		assertTrue(a.searchButton.isEnabled());
		assertNull(ShadowToast.getTextOfLatestToast());
		search("玩法");
		search("不存在");
		assertEquals("没有搜索到相关文章", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, a.listView.getVisibility());
	}
}
