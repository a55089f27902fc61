/*
 * Shows a full-screen overlay over the hosting HomeActivity while a background task checks for an
 * active network connection; the overlay then stays in place for three seconds, slides off to the
 * left and starts the home screen's own setup. The constructor builds the image options, finds the
 * overlay, starts the check and copies bundled assets to external storage. The static
 * animationIdle flag is shared by every instance and gates both slide animations, so a slide is
 * never started while another is running. isActivityShow turns on only after the three-second
 * hold, and from then on a tap on the overlay hides it.
 */
package com.jalnorix.ttfzl.app;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.valrerel.app.MainApp;
import com.valrerel.app.connector.ChannelConnector;
import com.valrerel.app.json.AdInfo;
import com.valrerel.app.json.BannerInfo;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.net.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.ttfzl.lib.ScreenUtils;

import java.util.List;

public class HomeViewAdd {
	/**
	 * Cleared when any slide starts and set again when it ends; while it is false, both
	 * setShowTranslateAnimation and setHideTranslateAnimation do nothing.
	 */
	public static boolean animationIdle = true;
	public static boolean isActivityShow = false;
	List<BannerInfo> bannerinfos;
	AdInfo adinfo;
	private DisplayImageOptions options;
	Activity mContext;
	HomeActivity homeActivity;
	View mView;
	ImageView mImageAD;

	public HomeViewAdd(Activity context) {
		mContext = context;
		// The host must be a HomeActivity, otherwise this cast throws ClassCastException during
		// construction.
		homeActivity = (HomeActivity) this.mContext;
		// Images are cached in memory and on disk and rotated according to their EXIF data;
		// updataImageAd uses these options.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true).build();
		InitView();
	}

	final boolean InitConfig() {
		return hasInternet();
	}

	private void InitView() {
		mView = mContext.findViewById(R.id.lans_add_container);
		if (homeActivity.mSlidingMenu != null) {
			// Sliding is turned off while the overlay covers the screen; when the host has no menu
			// this step is skipped.
			homeActivity.mSlidingMenu.setSlidingEnabled(false);
		}
		mView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps during the first three seconds are ignored, because isActivityShow is set
				// only when the hold animation ends.
				if (HomeViewAdd.isActivityShow) {
					setHideTranslateAnimation();
				}
			}
		});

		mImageAD = (ImageView) mView.findViewById(R.id.add_iv);
		mImageAD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 广告图片的显示
				if (adinfo != null && !StringUtils.isEmpty(adinfo.image)) {
					if ("loaded".equals(mImageAD.getTag(mImageAD.getId()))) {

					}
				}
			}
		});
		MainApp.setImageSize(mContext, mImageAD, 0, 0);

		// The network check runs off the main thread, and onPostExecute drives the rest of the
		// startup sequence.
		new LoadTask().execute();

		// 拷贝数据
		AppInitializer.copyAssets(mContext, "assets", Environment
				.getExternalStorageDirectory() + "/18touch_helpers/assets/");
	}

	public boolean hasInternet() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this.mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager
				.getActiveNetworkInfo();
		// The result is false when there is no active network, and also when a network exists but
		// is not connected.
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * 当前没有动画在进行时返回true
	 */
	public boolean isAnimationIdle() {
		return animationIdle;
	}

	public void setHideTranslateAnimation() {
		// isShown is true only when the view and all its ancestors are visible, so an overlay that
		// is already gone or mid-slide is left alone.
		if (mView.isShown() && isAnimationIdle()) {
			// The slide moves from the current position to one screen width left, for example from
			// 0 to -1080 px on a 1080 px wide screen, over 300 ms.
			TranslateAnimation a = new TranslateAnimation(0, -ScreenUtils
					.getScreenWidthPixel(mContext), 0, 0);
			a.setDuration(300);
			a.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					animationIdle = false;
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					animationIdle = true;
					if (mView != null) {
						// A translate animation only moves the drawing, not the layout, so without
						// GONE the overlay would reappear in its old place when the animation
						// ends.
						mView.setVisibility(View.GONE);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			mView.startAnimation(a);
		}
	}

	public void setShowTranslateAnimation() {
		if (!mView.isShown() && isAnimationIdle()) {
			TranslateAnimation a = new TranslateAnimation(-ScreenUtils
					.getScreenWidthPixel(mContext), 0, 0, 0);
			a.setDuration(300);
			a.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					animationIdle = false;
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					animationIdle = true;
					if (mView != null)
						mView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			// The view is made visible before starting because a hidden view is not drawn and the
			// slide in from -width to 0 would not be seen.
			mView.setVisibility(View.VISIBLE);
			mView.startAnimation(a);
		}
	}

	public void updataImageAd() {
		// 广告
		if (adinfo != null && !StringUtils.isEmpty(adinfo.image)) {
			ImageLoader.getInstance().displayImage(adinfo.image, mImageAD,
					options);
		}
	}

	class LoadTask extends AsyncTask<Void, Void, Boolean> {
		@Override
		protected Boolean doInBackground(Void... params) {
			return InitConfig();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// A false result only shows a message; the hold, slide and initView still run.
			if (!result) {
				AppUtils.showMessage(mContext, mContext
						.getString(R.string.h_message_network_invalided));
			}
			// Alpha staying at 1 gives no visible change, so this animation works as a 3000 ms
			// timer whose end callback finishes startup.
			AlphaAnimation a = new AlphaAnimation(1F, 1F);
			a.setDuration(3000);
			a.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Order matters: tap-to-hide is enabled first, then the overlay slides out,
					// then the home screen initialises.
					isActivityShow = true;
					setHideTranslateAnimation();
					homeActivity.initView();

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			mView.startAnimation(a);
		}
	}

	public static ChannelConnector chconnector;
}
