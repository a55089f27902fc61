/*
 * Base activity for the app's screens. It routes a pending push URL to the matching screen, wraps
 * Umeng analytics, feedback, update and share calls, and can swap the back key for an exit dialog.
 * Subclasses set the exit behaviour through the two-argument onCreate. They call LaunchCheckPush
 * to consume a URL that the push receiver left in a static field.
 */
package com.valrerel.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.igexin.b.a;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.receiver.GexinSdkMsgReceiver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.net.URLDecoder;

public class BaseActivity extends FragmentActivity {

	/**
	 * Activity class opened for article URLs from a push. It is a static field so the target
	 * screen can be changed in one place.
	 */
	public static Class<?> ArticleClass = ArticleActivity2.class;
	/**
	 * When true, back shows an exit dialog instead of closing the screen.
	 */
	boolean isExitNotice = false;

	/**
	 * Returns true only when the URL opened the center home or an article screen. Video, web view,
	 * unmatched URLs and decode errors all return false.
	 */
	public static boolean Launch_Check_Push(Context context) {
		String url = GexinSdkMsgReceiver.pushUrl;
		// The static URL is cleared before it is used, so one push is handled at most once, even
		// if handling throws.
		GexinSdkMsgReceiver.pushUrl = "";
		if (!com.valrerel.app.net.StringUtils.isEmpty(url)) {
			try {
				url = URLDecoder.decode(url, "utf-8");

				if (url.startsWith("http://tq.portal.example")) {
					AppUtils.openCenterHome(context, url);
					return true;
				} else if (url.startsWith("http://www.portal.example")
						&& url.endsWith(".html")) {
					// The page name becomes the n parameter. For example, a path "news/abc.html"
					// under the host gives n=news/abc. Every ".html" in the string is removed, not
					// only the suffix.
					url = String
							.format("http://www.portal.example/api/g/post/?n=%s",
									url.replace("http://www.portal.example/", "")
											.replace(".html", ""));
					Intent intent = new Intent(context, ArticleClass);
					intent.putExtra("url", url);
					context.startActivity(intent);
					return true;
				} else if (url.startsWith("http://v.youku.com/v_show/id_")
						&& url.endsWith(".html")) {
					// The video id between the page prefix and ".html" is put into a stream URL,
					// which is then played.
					url = String
							.format("http://v.youku.com/player/getRealM3U8/vid/%s/type/mp4/v.m3u8",
									url.replace("http://v.youku.com/v_show/id_", "").replace(
											".html", ""));
					AppUtils.playVideo(context, url);
					return false;
				} else if (url.startsWith("http://")) {
					AppUtils.openWebView(context, url);
					return false;
				}
			} catch (Exception e) {
				// A decoding failure is printed and the method falls through to return false.
				e.printStackTrace();
			}
		}
		return false;
	}

	public void DisplayToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows a toast with a caller-chosen duration. UpdateResponseListener uses it with
	 * Toast.LENGTH_SHORT.
	 */
	protected void DisplayToast(String str, int duration) {
		Toast.makeText(this, str, duration).show();
	}

	public void InitPushService() {
		a.a().a(getApplicationContext());
	}

	protected boolean LaunchCheckPush() {
		return Launch_Check_Push(this);
	}

	public void UMeng_Feedback() {
		// sync() runs before the feedback screen opens so that it starts from the synced
		// conversation.
		FeedbackAgent agent = new FeedbackAgent(this);
		agent.sync();
		agent.startFeedbackActivity();
	}

	/**
	 * Auto popup is turned off so that UpdateResponseListener decides what to show for each update
	 * status, including a toast when no update exists.
	 */
	public void UMeng_ForceUpdate() {
		UmengUpdateAgent.setDefault();
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
		UmengUpdateAgent.update(this);
	}

	protected void UMeng_Share(ArticleInfo item) {
		com.valrerel.app.net.ShareHelper.shareArticle(this, item);
	}

	/**
	 * Checks for updates with the update agent's default behaviour and no custom listener.
	 */
	protected void UMeng_Update() {
		UmengUpdateAgent.setDefault();
		UmengUpdateAgent.update(this);
	}

	protected void UMeng_UserCenter() {
		com.valrerel.app.net.ShareHelper.openUserCenter(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Results are passed to ShareHelper so that share and user-center flows started from this
		// activity can complete.
		super.onActivityResult(requestCode, resultCode, data);
		com.valrerel.app.net.ShareHelper.onActivityResult(requestCode, resultCode,
				data);
	}

	@Override
	public void onBackPressed() {
		if (isExitNotice)
			com.valrerel.app.net.ExitHelper.showExitDialog(this);
		else
			super.onBackPressed();
	}

	/**
	 * Subclasses call this instead of the one-argument onCreate so that the exit-dialog flag is
	 * stored after the framework setup.
	 */
	protected void onCreate(Bundle savedInstanceState, boolean isExitNotice) {
		super.onCreate(savedInstanceState);
		this.isExitNotice = isExitNotice;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume are reported to the analytics agent so that it can time each screen.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
