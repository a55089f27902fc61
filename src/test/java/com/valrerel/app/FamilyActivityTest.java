/*
 * Checks the screen that FamilyActivity builds from the portal's family list. Group rows are bare
 * TextViews. App rows carry a title, a description, an icon and four link buttons. The tests read
 * these rows and then follow an app row from download to install.
 */
package com.valrerel.app;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FamilyActivityTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	/**
	 * Starts the server, launches FamilyActivity and returns the LinearLayout that holds every
	 * row.
	 */
	private static LinearLayout open() {
		TestSupport.startServer();
		return Robolectric.buildActivity(FamilyActivity.class).setup().get().findViewById(R.id.family_view);
	}

	/**
	 * An id of 0 means v is itself the TextView, as for group rows. Otherwise the TextView is
	 * looked up inside v.
	 */
	private static String text(View v, int id) {
		return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
	}

	/**
	 * Encodes a row as its title plus one '+' or '-' per link button, in the order weibo, weixin,
	 * site, app. For example, '--+-' after the title means only the site link is visible.
	 */
	private static String row(View v) {
		StringBuilder s = new StringBuilder(text(v, R.id.family_item_title));
		for (int id : new int[] { R.id.family_item_weibo, R.id.family_item_weixin, R.id.family_item_site, R.id.family_item_app })
			s.append(v.findViewById(id).getVisibility() == View.VISIBLE ? '+' : '-');
		return s.toString();
	}

	// job 11: title, group rows and app rows from the family list; a group without nodes does not hide the next
	@Test
	public void groupsAndApps() {
		LinearLayout list = open();
		assertEquals("我们的应用", text(list.getRootView(), R.id.family_title));
		assertEquals(7, list.getChildCount());
		assertEquals("游戏助手", text(list.getChildAt(0), 0));
		assertEquals("天天风之旅助手++++", row(list.getChildAt(1)));
		assertEquals("资讯、攻略和高分阵容，一个应用全看。", text(list.getChildAt(1), R.id.family_item_description));
		assertEquals("玩家论坛--+-", row(list.getChildAt(3)));
		assertEquals("敬请期待", text(list.getChildAt(4), 0));
		assertEquals("更多应用", text(list.getChildAt(5), 0));
		assertEquals("游戏视频---+", row(list.getChildAt(6)));
		ImageView img = list.getChildAt(6).findViewById(R.id.family_item_image);
		// Polls until the icon download has replaced the drawable with a 32-pixel-wide image.
		TestSupport.waitFor(() -> img.getDrawable().getIntrinsicWidth() == 32);
	}

	// job 11: installOrDownload: confirmed download is enqueued, then the apk in that folder installs
	@Test
	public void installOrDownload() {
		View row = open().getChildAt(6);
		row.findViewById(R.id.family_item_app).performClick();
		// Confirms the download prompt. Idling then lets the main looper run the enqueue and show
		// the toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		Context app = RuntimeEnvironment.getApplication();
		DownloadManager.Request r = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
		assertEquals("http://www.portal.example/apps/video.apk", shadowOf(r).getUri().toString());
		assertEquals("正在下载：video.apk", ShadowToast.getTextOfLatestToast());
		Uri dest = shadowOf(r).getDestination();
		// Creating the destination path makes it exist. The next row click then sends a VIEW
		// intent with the APK type for that same path.
		assertTrue(new File(dest.getPath()).mkdir());
		row.performClick();
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(dest.getPath(), install.getData().getPath());
	}
}
