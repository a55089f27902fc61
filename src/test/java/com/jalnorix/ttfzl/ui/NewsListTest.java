package com.jalnorix.ttfzl.ui;

import static com.valrerel.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.ttfzl.R;
import com.jalnorix.ttfzl.app.ArticleAdapter;
import com.jalnorix.ttfzl.app.Config;
import com.jalnorix.ttfzl.app.HomeActivity;
import com.valrerel.app.ArticleActivity2;
import com.valrerel.app.MainApp;
import com.valrerel.app.TestSupport;
import com.valrerel.app.net.AppInitializer;
import com.yingpeng.heartstoneyp.activity.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	private ActivityController<HomeActivity> controller;
	private HomeActivity home;

	@Before
	public void start() {
		TestSupport.startServer();
		Config.InitConfig();
		MainApp.getInstance().markChannelRead(1, 116);
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		home = controller.get();
	}

	private <T> T tab(int tagId, Class<T> type) {
		String tag = home.getString(tagId);
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return home.getSupportFragmentManager().findFragmentByTag(tag) != null;
		});
		return type.cast(home.getSupportFragmentManager().findFragmentByTag(tag));
	}

	private static View row(ArticleAdapter a, ListView list, int i) {
		return a.getView(i, null, list);
	}

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.article_title)).getText().toString();
	}

	private void colour(View row, int id) {
		assertEquals(home.getColor(id), ((TextView) row.findViewById(R.id.article_title)).getCurrentTextColor());
	}

	private static String footer(ListView list) {
		ListAdapter a = list.getAdapter();
		return ((TextView) a.getView(a.getCount() - 1, null, list)).getText().toString();
	}

	// Job 2: tab 1 shows channel 1 with the banner; tabs 2 and 3 their channels
	@Test
	public void tabsShowTheirChannels() {
		ViewOne one = tab(R.string.fragment_id_one, ViewOne.class);
		waitFor(() -> one.adapter.getCount() == 10 && one.mViewFlow != null);
		View r0 = row(one.adapter, one.listView, 0);
		assertEquals("三月更新内容一览", title(r0));
		colour(r0, R.color.newwhitebg);
		colour(row(one.adapter, one.listView, 1), R.color.newcolordepth);
		colour(row(one.adapter, one.listView, 2), R.color.newblue);
		assertEquals(3, one.mViewFlow.getSelectedItemPosition());
		assertEquals("三月版本更新", one.mViewFlowTitle.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals("新坐骑风语者登场", one.mViewFlowTitle.getText().toString());

		home.findViewById(R.id.home_bottom_btn02).performClick();
		ViewTwo two = tab(R.string.fragment_id_two, ViewTwo.class);
		waitFor(() -> two.adapter.getCount() == 6);
		assertEquals("新手玩法全攻略", title(row(two.adapter, two.listView, 5)));
		home.findViewById(R.id.home_bottom_btn04).performClick();
		ViewThree three = tab(R.string.fragment_id_three, ViewThree.class);
		waitFor(() -> three.adapter.getCount() == 4);
		assertEquals("百万分录像解析", title(row(three.adapter, three.listView, 0)));
	}

	// Job 2: pull to refresh and load more on tab 1
	@Test
	public void refreshAndLoadMore() {
		ViewOne one = tab(R.string.fragment_id_one, ViewOne.class);
		waitFor(() -> one.adapter.getCount() == 10);
		one.onRefresh();
		waitFor(() -> home.getString(R.string.yxdz).equals(ShadowToast.getTextOfLatestToast()));
		AppInitializer.writeCacheFile("[{\"id\":116}]".getBytes(), AppInitializer.getCacheFile("channel_1.json"));
		one.connector.loadLocal();
		one.onRefresh();
		waitFor(() -> home.getString(R.string.yxbx, 9).equals(ShadowToast.getTextOfLatestToast()));
		one.onLoadMore();
		waitFor(() -> one.adapter.getCount() == 16);
		assertEquals("开发者访谈", title(row(one.adapter, one.listView, 10)));
		one.onLoadMore();
		waitFor(() -> !one.connector.hasMore());
		one.onLoadMore();
		waitFor(() -> home.getString(R.string.mylistview_no_more).equals(footer(one.listView)));
		assertEquals(16, one.adapter.getCount());
	}

	// Job 3: the star adds and removes a favourite
	@Test
	public void starTogglesFavourite() {
		ViewOne one = tab(R.string.fragment_id_one, ViewOne.class);
		waitFor(() -> one.adapter.getCount() == 10);
		View star = row(one.adapter, one.listView, 0).findViewById(R.id.info_favorite_btn);
		star.performClick();
		waitFor(() -> "已添加收藏！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(star.isSelected());
		assertTrue(MainApp.getInstance().channelManager.isFavorite(116));
		assertEquals(1, MainApp.getInstance().channelManager.getChannelId(116));
		star.performClick();
		waitFor(() -> "已取消收藏！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(star.isSelected());
		assertFalse(MainApp.getInstance().channelManager.isFavorite(116));
		List<Intent> sent = shadowOf(MainApp.getInstance()).getBroadcastIntents();
		assertEquals(Config.APP_BroadCast_ChannelViewRefresh, sent.get(sent.size() - 1).getAction());
	}

	// Job 6: a video row opens the player, a plain row the article screen
	@Test
	public void rowOpensPlayerOrArticle() {
		ViewOne one = tab(R.string.fragment_id_one, ViewOne.class);
		waitFor(() -> one.adapter.getCount() == 10);
		int h = one.listView.getHeaderViewsCount();
		one.listView.performItemClick(row(one.adapter, one.listView, 4), 4 + h, 4);
		Intent player = shadowOf(home).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("XNzExMjExMg", player.getStringExtra("acId"));
		assertTrue(player.getStringExtra("videoEpisode").contains("XNzExMjExMg"));
		assertTrue(player.getBooleanExtra("islive", false));
		one.listView.performItemClick(row(one.adapter, one.listView, 0), h, 0);
		Intent article = shadowOf(home).getNextStartedActivity();
		assertEquals(ArticleActivity2.class.getName(), article.getComponent().getClassName());
		assertEquals("http://www.portal.example/api/g/post/?n=116", article.getStringExtra("url"));
	}

	// Job 3 rules: a second tap while the toggle runs is ignored, and a row bound meanwhile changes nothing
	@Test
	public void starTapsDuringToggleCountOnce() {
		ViewOne one = tab(R.string.fragment_id_one, ViewOne.class);
		waitFor(() -> one.adapter.getCount() == 10);
		View other = row(one.adapter, one.listView, 1).findViewById(R.id.info_favorite_btn);
		other.performClick();
		waitFor(() -> other.isSelected());
		View star = row(one.adapter, one.listView, 0).findViewById(R.id.info_favorite_btn);
		star.performClick();
		star.performClick();
		row(one.adapter, one.listView, 1);
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		long settled = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > settled);
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(star.isSelected() && other.isSelected());
		assertTrue(MainApp.getInstance().channelManager.isFavorite(116) && MainApp.getInstance().channelManager.isFavorite(115));
	}

	// Rules: a list tab's receiver goes with its view; leaving while refreshes run does not crash
	@Test
	public void tabsReleaseReceiversAndSurviveLeaving() {
		ViewOne one = tab(R.string.fragment_id_one, ViewOne.class);
		home.findViewById(R.id.home_bottom_btn02).performClick();
		ViewTwo two = tab(R.string.fragment_id_two, ViewTwo.class);
		home.findViewById(R.id.home_bottom_btn04).performClick();
		ViewThree three = tab(R.string.fragment_id_three, ViewThree.class);
		home.findViewById(R.id.home_bottom_btn05).performClick();
		ViewFour four = tab(R.string.fragment_id_four, ViewFour.class);
		Intent refresh = new Intent(Config.APP_BroadCast_ChannelViewRefresh);
		int receivers = shadowOf(MainApp.getInstance()).getReceiversForIntent(refresh).size();
		FragmentManager fm = home.getSupportFragmentManager();
		for (Fragment f : new Fragment[] { one, two, three }) {
			fm.beginTransaction().detach(f).commit();
			fm.executePendingTransactions();
			fm.beginTransaction().attach(f).commit();
			fm.executePendingTransactions();
		}
		assertEquals(receivers, shadowOf(MainApp.getInstance()).getReceiversForIntent(refresh).size());
		waitFor(() -> one.adapter.getCount() == 10 && two.adapter.getCount() == 6 && three.adapter.getCount() == 4
				&& four.loadview.getVisibility() == View.GONE);

		PausedExecutorService tasks = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		one.onRefresh();
		two.onRefresh();
		three.onRefresh();
		four.onRefresh();
		controller.pause().stop().destroy();
		tasks.runAll();
		TestSupport.idle();
		assertFalse(one.isAdded() || two.isAdded() || three.isAdded() || four.isAdded());
	}
}
