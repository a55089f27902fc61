package com.jalnorix.ttfzl.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;

import com.jalnorix.ttfzl.R;
import com.jalnorix.ttfzl.app.HomeActivity;
import com.valrerel.app.ArticleActivity2;
import com.valrerel.app.MainApp;
import com.valrerel.app.TestSupport;
import com.valrerel.app.data.ArticleDataManager;
import com.valrerel.app.net.AppConfig;
import com.valrerel.app.widget.MyListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	static void pull(MyListView lv) {
		for (int[] e : new int[][] { { 0, 10 }, { 2, 900 }, { 1, 900 } })
			lv.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), e[0], 10, e[1], 0));
	}

	static void star(ViewOne one, int i) {
		View v = one.adapter.getView(i, null, one.listView).findViewById(R.id.info_favorite_btn);
		v.performClick();
		TestSupport.waitFor(() -> v.isSelected() && MainApp.getInstance().channelManager.isFavorite(116 - i));
	}

	// Job 4: starred on tab 1, listed on tab 4; refresh toasts; the row icon removes; a row opens; restart; bad store
	@Test
	public void favouritesTab() {
		TestSupport.startServer();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		FragmentManager fm = home.getSupportFragmentManager();
		TestSupport.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return fm.findFragmentByTag(home.getString(R.string.fragment_id_one)) != null;
		});
		ViewOne one = (ViewOne) fm.findFragmentByTag(home.getString(R.string.fragment_id_one));
		TestSupport.waitFor(() -> one.adapter.getCount() >= 10);
		star(one, 0);
		assertEquals("已添加收藏！", getTextOfLatestToast());
		home.findViewById(R.id.home_bottom_btn05).performClick();
		TestSupport.idle();
		ViewFour four = (ViewFour) fm.findFragmentByTag(home.getString(R.string.fragment_id_four));
		TestSupport.waitFor(() -> four.adapter.getCount() == 1 && four.listView.getVisibility() == View.VISIBLE && four.loadview.getVisibility() == View.GONE);
		four.onLoadMore();
		View footer = four.listView.getAdapter().getView(four.listView.getAdapter().getCount() - 1, null, four.listView);
		TestSupport.waitFor(() -> footer.getVisibility() == View.GONE);
		star(one, 1);
		pull(four.listView);
		TestSupport.waitFor(() -> "收藏已更新".equals(getTextOfLatestToast()) && four.adapter.getCount() == 2);
		four.adapter.getView(0, null, four.listView).findViewById(R.id.item_sc).performClick();
		TestSupport.waitFor(() -> "已取消收藏！".equals(getTextOfLatestToast()));
		pull(four.listView);
		TestSupport.waitFor(() -> "暂无新收藏".equals(getTextOfLatestToast()) && four.adapter.getCount() == 1);
		four.listView.performItemClick(four.adapter.getView(0, null, four.listView), 1, 0);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ArticleActivity2.class.getName(), next.getComponent().getClassName());
		assertEquals("http://www.portal.example/api/g/post/?n=115", next.getStringExtra("url"));
		assertEquals(0, next.getIntExtra("position", -1));
		assertTrue(next.getBooleanExtra("isShowLikeFavorite", false) && next.getBooleanExtra("isFavoriteList", false));
		ArticleDataManager restarted = new ArticleDataManager();
		restarted.loadData();
		assertEquals(1, restarted.getCount());
		assertEquals(115, restarted.getItem(0).id);
		AppConfig.getInstance().setConfig("favorites", "x");
		pull(four.listView);
		TestSupport.waitFor(() -> "连接失败，请检查网络".equals(getTextOfLatestToast()));
	}
}
