/*
 * Checks how pushed urls are routed. push broadcasts a payload under the message action and idles
 * the looper so the receiver runs. BaseActivity.Launch_Check_Push later turns that payload into a
 * screen started from a host activity. The tests cover article pages opening ArticleActivity2 at
 * home start, topic pages and other pages opening the two center screens, and videos that ask
 * before playing unless on Wi-Fi.
 */
package com.valrerel.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.webkit.WebView;

import com.jalnorix.ttfzl.app.Config;
import com.jalnorix.ttfzl.app.HomeActivity;
import com.valrerel.app.center.CenterHomeActivity;
import com.valrerel.app.center.CenterWebCenterActivity;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.widget.ViewFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	/**
	 * The idle is needed so the receiver has run before Launch_Check_Push or a starting activity
	 * looks for the payload.
	 */
	static void push(String url) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.igexin.sdk.action.MESSAGE").putExtra("payload", url));
		TestSupport.idle();
	}

	// job 13: a pushed article page opens the article screen at home start, once
	@Test
	public void pushedArticleOpensOnceAtHomeStart() {
		TestSupport.startServer();
		Config.InitConfig();
		push("http://www.portal.example/news/116.html");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Waits until fragment one has its ViewFlow adapter and 10 wrapped list rows before
		// reading the started intent.
		TestSupport.waitFor(() -> {
			Fragment one = home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.fragment_id_one));
			View v = one == null ? null : one.getView();
			return v != null && ((ViewFlow) v.findViewById(R.id.ViewFlow)).getAdapter() != null
					&& ((HeaderViewListAdapter) ((ListView) v.findViewById(R.id.viewone_list)).getAdapter()).getWrappedAdapter().getCount() == 10;
		});
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ArticleActivity2.class.getName(), next.getComponent().getClassName());
		// The page path becomes the article number: /news/116.html gives n=news/116 in the post
		// url.
		assertEquals("http://www.portal.example/api/g/post/?n=news/116", next.getStringExtra("url"));
		// A second check starts nothing and returns false, so the push is acted on once.
		assertFalse(BaseActivity.Launch_Check_Push(home));
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	// jobs 13, 14: tq pages open the center home, other pages the web center with its head bar; each shows the page
	@Test
	public void centerScreensShowRoutedPages() {
		CenterWebCenterActivity host = Robolectric.buildActivity(CenterWebCenterActivity.class).setup().get();
		push("http://tq.portal.example/topic/5.html");
		// A tq host makes the check return true and start CenterHomeActivity with url_type -1.
		// That screen shows the page with its head bar hidden.
		assertTrue(BaseActivity.Launch_Check_Push(host));
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(CenterHomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(-1, next.getIntExtra("url_type", 0));
		CenterHomeActivity center = Robolectric.buildActivity(CenterHomeActivity.class, next).setup().get();
		assertEquals("http://tq.portal.example/topic/5.html", shadowOf((WebView) center.findViewById(R.id.center_webview)).getLastLoadedUrl());
		assertEquals(View.GONE, center.findViewById(R.id.center_head).getVisibility());

		push("http://www.guides.example/a?b=1");
		// Any other host returns false but still starts CenterWebCenterActivity. That screen shows
		// the page with its head bar and a back button that finishes it.
		assertFalse(BaseActivity.Launch_Check_Push(host));
		CenterWebCenterActivity web = Robolectric.buildActivity(CenterWebCenterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		assertEquals("http://www.guides.example/a?b=1", shadowOf((WebView) web.findViewById(R.id.center_webview)).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.findViewById(R.id.center_head).getVisibility());
		web.findViewById(R.id.center_back).performClick();
		assertTrue(web.isFinishing());
	}

	// job 14: a pushed video asks off Wi-Fi and plays on confirm; on Wi-Fi it plays at once
	@Test
	public void videoAsksOffWifiOnly() {
		CenterHomeActivity host = Robolectric.buildActivity(CenterHomeActivity.class).setup().get();
		push("http://v.youku.com/v_show/id_XNzExMjExMg.html");
		BaseActivity.Launch_Check_Push(host);
		// Before the network is switched to Wi-Fi, the video waits on a dialog and starts nothing.
		assertNull(shadowOf(host).getNextStartedActivity());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		Intent play = shadowOf(host).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("video/*", play.getType());
		assertEquals("http://v.youku.com/player/getRealM3U8/vid/XNzExMjExMg/type/mp4/v.m3u8", play.getDataString());

		shadowOf(host.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		AppUtils.playVideo(host, "http://www.portal.example/v.mp4");
		assertEquals("http://www.portal.example/v.mp4", shadowOf(host).getNextStartedActivity().getDataString());
		// On Wi-Fi, playVideo starts the url at once and builds no new dialog, so the latest
		// dialog is still the earlier prompt.
		assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());
	}
}
