package com.jalnorix.ttfzl.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.ui.activity.ForumListActivity;
import com.jalnorix.ttfzl.ui.ViewOne;
import com.jalnorix.ttfzl.ui.ViewTwo;
import com.valrerel.app.MainApp;
import com.valrerel.app.TestSupport;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.receiver.GexinSdkMsgReceiver;
import com.valrerel.app.widget.ViewFlow;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	@BeforeClass
	public static void server() {
		TestSupport.startServer();
	}

	static HomeActivity launch() {
		HomeViewAdd.animationIdle = true;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(main.isFinishing());
		return Robolectric.buildActivity(HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static HomeActivity home() {
		return pastSplash(launch());
	}

	static HomeActivity pastSplash(HomeActivity home) {
		TestSupport.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			return home.home_bottom_btn01 != null && !home.viewAdd.mView.isShown();
		});
		return home;
	}

	static Fragment tab(HomeActivity home, int id) {
		return home.mFragmentManager.findFragmentByTag(home.getString(id));
	}

	static Adapter rows(Fragment f, int listId) {
		return ((HeaderViewListAdapter) ((ListView) f.getView().findViewById(listId)).getAdapter()).getWrappedAdapter();
	}

	static void selected(HomeActivity h, View on) {
		for (View b : new View[] { h.home_bottom_btn01, h.home_bottom_btn02, h.home_bottom_btn03, h.home_bottom_btn04, h.home_bottom_btn05 })
			assertEquals(b == on, b.isSelected());
	}

	static String stateText(MainApp app) {
		try {
			java.lang.reflect.Field f = MainApp.class.getDeclaredField("stateText");
			f.setAccessible(true);
			return (String) f.get(app);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	// Job 1 and 20: launcher to home screen with tab 1 and the server's articles and banner; chatroom bound. Prints the screen.
	@Test
	public void startShowsHomeWithTabOne() {
		HomeActivity home = home();
		MainApp app = MainApp.getInstance();
		assertEquals(3, app.families.size());
		assertEquals("1.0", MainApp.versionName);
		assertEquals("portal", MainApp.channelId);
		assertFalse(MainApp.openUdid.isEmpty());
		Fragment one = tab(home, R.string.fragment_id_one);
		assertTrue(one instanceof ViewOne && one.isVisible());
		selected(home, home.home_bottom_btn01);
		Adapter list = rows(one, 2131297070);
		ViewFlow flow = (ViewFlow) one.getView().findViewById(R.id.ViewFlow);
		TestSupport.waitFor(() -> list.getCount() == 10 && flow.getAdapter() != null);
		assertEquals("天天风之旅三月更新内容一览", ((ArticleInfo) list.getItem(0)).title);
		TestSupport.waitFor(() -> "天天风之旅聊天室".equals(stateText(app)) && GexinSdkMsgReceiver.chatroomId == 101);

		System.out.println("Title: " + ((TextView) ((ViewGroup) home.findViewById(R.id.title)).getChildAt(0)).getText());
		System.out.println("Selected tab: " + home.home_bottom_btn01.getContentDescription());
		for (int i = 0; i < list.getCount(); i++)
			System.out.println("Article: " + ((TextView) list.getView(i, null, null).findViewById(R.id.article_title)).getText());
		List<String> banner = new ArrayList<>();
		for (int i = 0; i < 3; i++)
			banner.add(((TopicSlider) flow.getAdapter().getItem(i)).Title);
		System.out.println("Banner: " + banner);
		assertEquals("[三月版本更新, 新坐骑风语者登场, 新手玩法全攻略]", banner.toString());
	}

	// Rules: one bottom button selected, fragments hidden and shown (not re-created); button 03 opens forum 8311, tab kept.
	@Test
	public void bottomButtonsSwitchTabsAndOpenForum() {
		HomeActivity home = home();
		Fragment one = tab(home, R.string.fragment_id_one);
		home.home_bottom_btn02.performClick();
		TestSupport.idle();
		Fragment two = tab(home, R.string.fragment_id_two);
		assertTrue(two instanceof ViewTwo && two.isVisible() && one.isHidden());
		selected(home, home.home_bottom_btn02);
		home.home_bottom_btn01.performClick();
		TestSupport.idle();
		assertSame(one, tab(home, R.string.fragment_id_one));
		assertTrue(one.isVisible() && two.isHidden());
		selected(home, home.home_bottom_btn01);

		home.home_bottom_btn03.performClick();
		Intent forum = shadowOf(home).getNextStartedActivity();
		assertEquals(ForumListActivity.class.getName(), forum.getComponent().getClassName());
		assertEquals("8311", forum.getStringExtra(ForumListActivity.EXTRA_FORUM_ID));
		selected(home, home.home_bottom_btn01);
		assertTrue(one.isVisible());
		TestSupport.waitFor(() -> rows(one, 2131297070).getCount() > 0 && rows(two, R.id.list_view).getCount() > 0);
	}

	// Rules: the title toggles the right menu; back closes an open menu before finishing.
	@Test
	public void titleTogglesMenuAndBackClosesItFirst() {
		HomeActivity home = home();
		View title = home.findViewById(R.id.title);
		title.performClick();
		assertTrue(home.mSlidingMenu.isMenuShowing() && home.rightMenu.getView().isShown());
		title.performClick();
		assertFalse(home.mSlidingMenu.isMenuShowing() || home.rightMenu.getView().isShown());
		title.performClick();
		home.onBackPressed();
		assertFalse(home.mSlidingMenu.isMenuShowing() || home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
		TestSupport.waitFor(() -> rows(tab(home, R.string.fragment_id_one), 2131297070).getCount() > 0);
	}

	// Rule: a start without an active network shows the network toast.
	@Test
	public void offlineStartShowsNetworkToast() {
		Context app = MainApp.getAppContext();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		launch();
		TestSupport.waitFor(() -> app.getString(R.string.h_message_network_invalided).equals(ShadowToast.getTextOfLatestToast()));
	}

	// Rule: a home screen re-created (rotation) while tab 2 shows comes back on tab 1 with tab 2 hidden.
	@Test
	public void recreatedHomeHidesTheTabLeftShown() {
		HomeViewAdd.animationIdle = true;
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		pastSplash(controller.get()).home_bottom_btn02.performClick();
		TestSupport.idle();
		HomeActivity again = pastSplash(controller.recreate().get());
		assertTrue(tab(again, R.string.fragment_id_one).isVisible() && tab(again, R.string.fragment_id_two).isHidden());
		selected(again, again.home_bottom_btn01);
		TestSupport.waitFor(() -> rows(tab(again, R.string.fragment_id_two), R.id.list_view).getCount() > 0);
	}
}
