/*
 * Exercises the three-tab article list. start seeds favorites and launches ArticleTabListActivity
 * for channel 1, in normal or search mode. The tests wait for the latest, liked and stored
 * adapters to fill, then switch tabs, click rows and send synthetic touches that fling the window
 * or pull a list down. The helpers read an article id from an adapter and the header and footer
 * rows, so refresh and load-more progress can be polled.
 */
package com.valrerel.app;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.widget.MyListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTabListTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	/**
	 * favs is read as (article id, channel id) pairs, so it needs an even length. The server
	 * starts before the favorites are added.
	 */
	static ArticleTabListActivity start(boolean search, int... favs) {
		TestSupport.startServer();
		for (int i = 0; i < favs.length; i += 2) {
			FavoriteInfo f = new FavoriteInfo();
			f.id = favs[i];
			f.channelId = favs[i + 1];
			MainApp.getInstance().channelManager.addFavorite(f);
		}
		Intent in = new Intent().putExtra("channel_id", 1).putExtra("channel_name", "资讯").putExtra("is_search", search)
				.putExtra("channel_url", "http://www.portal.example/api/gg/cat/?g=天天风之旅&id=天天风之旅资讯");
		return Robolectric.buildActivity(ArticleTabListActivity.class, in).setup().get();
	}

	/**
	 * Tab 1 is the latest adapter, 2 the liked one, and any other value the stored-favorites
	 * adapter.
	 */
	static int id(ArticleTabListActivity a, int tab, int row) {
		return ((ArticleInfo) (tab == 1 ? a.latestAdapter : tab == 2 ? a.likedAdapter : a.channelAdapter).getItem(row)).id;
	}

	/**
	 * Sends action 0 (down), 2 (move) and 1 (up) 10 ms apart, taking x,y pairs from xy in order,
	 * so xy needs six values.
	 */
	static void touch(View target, float... xy) {
		long t0 = SystemClock.uptimeMillis();
		for (int i = 0; i < 3; i++)
			target.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 10 * i, i == 0 ? 0 : i == 1 ? 2 : 1, xy[2 * i], xy[2 * i + 1], 0));
	}

	/**
	 * Row 0 of the list's adapter is the pull header. Its first child is the TextView whose
	 * visibility shows that a refresh is running.
	 */
	static TextView header(MyListView lv) {
		return (TextView) ((ViewGroup) lv.getAdapter().getView(0, null, lv)).getChildAt(0);
	}

	static String footer(MyListView lv) {
		return ((TextView) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getText().toString();
	}

	// Job 9: latest, liked and stored lists load; tab buttons switch; a row opens; only a right fling closes
	@Test
	public void threeTabs() {
		ArticleTabListActivity a = start(false, 116, 1, 112, 10001, 201, 2);
		TestSupport.waitFor(() -> a.latestAdapter.getCount() == 16 && a.likedAdapter.getCount() == 16 && a.channelAdapter.getCount() == 2);
		assertEquals(116, id(a, 1, 0));
		assertEquals(112, id(a, 2, 0));
		assertEquals(112, id(a, 3, 1));
		assertEquals(View.GONE, a.loadView.getVisibility());
		View[] buttons = { a.tabButton1, a.tabButton2, a.tabButton3 };
		View[] lists = { a.listView1, a.listView2, a.listView3 };
		// These are indexes into the arrays, ending on 0 so the first tab is showing when its row
		// is clicked below.
		for (int t : new int[] { 1, 2, 0 }) {
			buttons[t].performClick();
			for (int k = 0; k < 3; k++) {
				assertEquals(k == t, buttons[k].isSelected());
				assertEquals(k == t ? View.VISIBLE : View.GONE, lists[k].getVisibility());
			}
		}
		// List positions count the header row first, so position 2 is adapter row 1, which is
		// article 115.
		a.listView1.performItemClick(a.latestAdapter.getView(1, null, a.listView1), 2, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ArticleActivity2.class.getName(), next.getComponent().getClassName());
		assertEquals("http://www.portal.example/api/g/post/?n=115", next.getStringExtra("url"));
		// A leftward swipe from x=300 to 10 leaves the screen open; the mirrored rightward swipe
		// finishes it.
		touch(a.getWindow().getDecorView(), 300, 300, 150, 300, 10, 300);
		assertFalse(a.isFinishing());
		touch(a.getWindow().getDecorView(), 10, 300, 150, 300, 300, 300);
		assertTrue(a.isFinishing());
	}

	// Job 9 in search mode: first pages only; pull to refresh and load more end the list's state and add rows
	@Test
	public void searchRefreshAndLoadMore() {
		ArticleTabListActivity a = start(true, 112, 10001);
		TestSupport.waitFor(() -> a.latestAdapter.getCount() == 10 && a.likedAdapter.getCount() == 10);
		// Dragging from y=10 to 900 pulls the list down, and the header shows until the refresh
		// ends.
		touch(a.listView1, 10, 10, 10, 900, 10, 900);
		assertEquals(View.VISIBLE, header(a.listView1).getVisibility());
		TestSupport.waitFor(() -> header(a.listView1).getVisibility() == View.GONE);
		a.onLoadMore();
		// The first load more appends six rows (10 to 16) and restores the footer. The second gets
		// nothing and switches the footer to the end text.
		TestSupport.waitFor(() -> a.latestAdapter.getCount() == 16 && "加载更多".equals(footer(a.listView1)));
		a.onLoadMore();
		TestSupport.waitFor(() -> "没有更多了".equals(footer(a.listView1)));
		a.tabButton3.performClick();
		TestSupport.waitFor(() -> a.channelAdapter.getCount() == 1);
		// Tapping a stored row's item_sc view removes favorite 112, so the following pull refresh
		// leaves the stored list empty.
		a.channelAdapter.getView(0, null, a.listView3).findViewById(R.id.item_sc).performClick();
		TestSupport.waitFor(() -> "已取消收藏！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(MainApp.getInstance().channelManager.isFavorite(112));
		touch(a.listView3, 10, 10, 10, 900, 10, 900);
		TestSupport.waitFor(() -> a.channelAdapter.getCount() == 0 && header(a.listView3).getVisibility() == View.GONE);
		a.onLoadMore();
		TestSupport.waitFor(() -> "没有更多了".equals(footer(a.listView3)));
	}
}
