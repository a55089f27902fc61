package com.valrerel.app.net;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalnorix.bbs.util.AppConstants;
import com.umeng.fb.FeedbackActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.SharePanel;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.media.QQShareContent;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.TestSupport;
import com.valrerel.app.json.ArticleInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareLoginTest {
	@After
	public void settle() {
		TestSupport.settle();
	}

	public static class ExitActivity extends BaseActivity {
		@Override
		protected void onCreate(Bundle b) {
			super.onCreate(b, true);
		}
	}

	static List<Intent> openLogins() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> AppConfig.APP_BroadCast_OpenLogin.equals(i.getAction())).collect(Collectors.toList());
	}

	// job 15: QQ sign-in ends in the open-login broadcast only when signed in; logout revokes it
	@Test
	public void qqSignInBroadcastsUser() {
		ExitActivity a = Robolectric.buildActivity(ExitActivity.class).setup().get();
		UMInfoAgent.resetForTest();
		ShareHelper.loginQQ(a);
		TestSupport.idle();
		assertTrue(openLogins().isEmpty());

		UMInfoAgent.signInForTest(SHARE_MEDIA.QQ, Map.of(UMInfoAgent.KEY_UID, "u7", UMInfoAgent.KEY_NICKNAME, "阿飞",
				UMInfoAgent.KEY_GENDER, 1, UMInfoAgent.KEY_AVATAR, "http://www.portal.example/images/photo.png"));
		ShareHelper.loginQQ(a);
		TestSupport.waitFor(() -> !openLogins().isEmpty());
		Intent got = openLogins().get(0);
		assertEquals("qq", got.getStringExtra("openlogin_type"));
		assertEquals("u7", got.getStringExtra("openlogin_uid"));
		assertEquals("阿飞", got.getStringExtra("openlogin_nickname"));
		assertEquals(1, got.getIntExtra("openlogin_gender", 0));
		assertEquals("http://www.portal.example/images/photo.png", got.getStringExtra("openlogin_avatar"));
		assertNotNull(got.getStringExtra("openlogin_token"));
		ShareHelper.logout(a);
		TestSupport.idle();
		assertFalse(UMInfoAgent.isOauthed(a, SHARE_MEDIA.QQ));
	}

	// job 15: the share panel opens with the article, an empty title falling back to the share text
	@Test
	public void shareOpensPanelWithArticle() {
		ExitActivity a = Robolectric.buildActivity(ExitActivity.class).setup().get();
		ArticleInfo item = new ArticleInfo();
		item.title = "";
		item.weibotext = "分享这篇";
		item.url = "http://www.portal.example/api/g/post/?n=116";
		item.visiturl = "http://www.portal.example/news/116.html";
		ShareHelper.shareArticle(a, item);
		SharePanel panel = ShareHelper.controller.getOpenedShare();
		assertEquals("分享这篇http://www.portal.example/api/g/post/?n=116", panel.content);
		QQShareContent qq = (QQShareContent) panel.media.stream().filter(m -> m instanceof QQShareContent).findFirst().get();
		assertEquals("分享这篇", qq.getTitle());
		assertEquals("http://www.portal.example/news/116.html", qq.getTargetUrl());
	}

	// job 16: the forum's login-success broadcast stores the AccessKey; the next start reads it back
	@Test
	public void forumLoginKeyStoredAndReadBack() {
		MainApp app = (MainApp) RuntimeEnvironment.getApplication();
		AppConstants.AccessKey = "key-42";
		app.sendBroadcast(new Intent("com.jalnorix.bbs.action.LoginSuccess").setPackage(app.getPackageName()));
		TestSupport.idle();
		assertEquals("key-42", app.accountManager.userInfo.AccessKey);
		AppConstants.AccessKey = "";
		MainApp next = new MainApp();
		ReflectionHelpers.callInstanceMethod(android.app.Application.class, next, "attach",
				ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
		next.onCreate();
		assertEquals("key-42", next.accountManager.userInfo.AccessKey);
	}

	// job 17: force update toasts no update, feedback opens its screen, back asks before exit
	@Test
	public void updateFeedbackAndExit() {
		ExitActivity a = Robolectric.buildActivity(ExitActivity.class).setup().get();
		a.UMeng_ForceUpdate();
		TestSupport.idle();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		a.UMeng_Feedback();
		assertEquals(FeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.onBackPressed();
		assertFalse(a.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(a.isFinishing());
	}
}
