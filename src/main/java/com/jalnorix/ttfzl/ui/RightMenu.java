/*
 * Builds the right-hand sliding settings panel for the home screen. The constructor inflates the
 * layout, reads the stored font-size and image-load choices, wires a click handler to each row,
 * and starts a background measurement of the cached data. Clearing the cache and measuring it both
 * run on AsyncTasks, and only their UI-thread steps touch the progress bar and the size label.
 * Preferences are shared through the AppConfig singleton and app-wide values through MainApp.
 * Callers get the inflated panel from getView, and a tap on its background toggles the home
 * screen's sliding menu.
 */
package com.jalnorix.ttfzl.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrerel.app.AboutActivity;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.FamilyActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.net.AppConfig;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.widget.LinkView;
import com.jalnorix.ttfzl.R;
import com.jalnorix.ttfzl.app.HomeActivity;
import com.umeng.fb.FeedbackAgent;

import java.io.File;

public class RightMenu extends BaseActivity {

	/**
	 * The hosting screen: the About and Family intents and the sliding-menu toggle all go through
	 * it.
	 */
	HomeActivity mContext;

	View mView;

	LinearLayout setFont, setImage, setCache, setShare, setFeedback, setAbout,
			setFamily;

	TextView setFamilyTitle;

	TextView setFontSelect;

	TextView setImageSelect;

	TextView setCacheSize;

	TextView setVersionName;

	ProgressBar setCacheProgressBar;

	LinkView setThanks;

	public final String TAG = "RightMenu";

	private View.OnClickListener setaboutclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mContext.startActivity(new Intent(mContext, AboutActivity.class));
		}
	};

	private View.OnClickListener setfamilyclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mContext.startActivity(new Intent(mContext, FamilyActivity.class));
		}
	};

	private View.OnClickListener setfontclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AppUtils.showFontSizeDialog(v.getContext(), setFontSelect);
		}
	};
	private View.OnClickListener setimageclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AppUtils.showImageLoadDialog(v.getContext(), setImageSelect);

		}
	};

	public RightMenu(Context context) {
		// The cast requires the context to be a HomeActivity; any other context throws
		// ClassCastException here, before anything is inflated.
		mContext = (HomeActivity) context;
		initView();
		// initView must run first because mView is created there.
		mView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.mSlidingMenu.toggle();
			}
		});
		// 获取缓存大小
		showCacheSize();
	}

	private void initView() {
		mView = View.inflate(mContext, R.layout.layout_sliding_menu_right,
				null);
		setFont = (LinearLayout) mView.findViewById(R.id.right_set_font);
		setImage = (LinearLayout) mView.findViewById(R.id.right_set_image);
		setCache = (LinearLayout) mView.findViewById(R.id.right_set_cache);
		setShare = (LinearLayout) mView.findViewById(R.id.right_set_share);
		setFeedback = (LinearLayout) mView
				.findViewById(R.id.right_set_feedback);
		setAbout = (LinearLayout) mView.findViewById(R.id.right_set_about);
		setFamily = (LinearLayout) mView.findViewById(R.id.right_set_family);
		setFamilyTitle = (TextView) mView
				.findViewById(R.id.right_set_family_title);

		setFontSelect = (TextView) mView
				.findViewById(R.id.right_set_font_select);
		setImageSelect = (TextView) mView
				.findViewById(R.id.right_set_image_select);
		setCacheSize = (TextView) mView.findViewById(R.id.right_set_cache_size);
		setVersionName = (TextView) mView
				.findViewById(R.id.right_set_versionname);
		setCacheProgressBar = (ProgressBar) mView
				.findViewById(R.id.right_set_cache_progressbar);
		setThanks = (LinkView) mView.findViewById(R.id.rightset_linkview_thanks);
		// A missing preference comes back as the empty string, which the checks below replace with
		// a default and write back to AppConfig so later reads see it.
		String setfontSelectionString = AppConfig.getInstance().getConfig(
				"font_size", "");
		String setimageSelectionString = AppConfig.getInstance().getConfig(
				"image_load", "");
		String fontstring[] = mContext.getResources().getStringArray(
				R.array.font_size);
		String fontstringtitle[] = mContext.getResources().getStringArray(
				R.array.font_size_name);
		String imagestring[] = mContext.getResources().getStringArray(
				R.array.image_load);
		String imagestringtitle[] = mContext.getResources().getStringArray(
				R.array.image_load_name);
		if (setfontSelectionString.equals("")) {
			setfontSelectionString = "normal";
			AppConfig.getInstance().setConfig("font_size", "normal");
		}
		if (setimageSelectionString.equals("")) {
			setimageSelectionString = "wifi";
			AppConfig.getInstance().setConfig("image_load", "wifi");
		}
		// font_size and font_size_name are parallel arrays, so a stored value matching
		// fontstring[i] is replaced by the title at the same index; a match at index 1 shows
		// fontstringtitle[1]. The length check skips the swap when the title array is shorter, and
		// a value with no match is shown as stored.
		for (int i = 0; i < fontstring.length; i++) {
			if (setfontSelectionString.equals(fontstring[i])
					&& fontstringtitle.length > i) {
				setfontSelectionString = fontstringtitle[i];
			}
		}
		// Same parallel-array lookup for the image-load setting.
		for (int i = 0; i < imagestring.length; i++) {
			if (setimageSelectionString.equals(imagestring[i])
					&& imagestringtitle.length > i) {
				setimageSelectionString = imagestringtitle[i];
			}
		}
		setThanks.setLinkText(AppConfig.APP_THANKS);
		setVersionName.setText("V" + MainApp.versionName);
		setFontSelect.setText(setfontSelectionString);
		setImageSelect.setText(setimageSelectionString);
		// The row and its value label share one listener, so tapping either opens the same dialog.
		setFont.setOnClickListener(setfontclick);
		setFontSelect.setOnClickListener(setfontclick);
		setImage.setOnClickListener(setimageclick);
		setImageSelect.setOnClickListener(setimageclick);
		setAbout.setOnClickListener(setaboutclick);
		setFamily.setOnClickListener(setfamilyclick);
		setFamilyTitle.setText(MainApp.getInstance().familyTitle);

		setCache.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A new task is built on every tap because an AsyncTask instance can be executed
				// only once.
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						File fileDir = mContext.getFilesDir();
						File cacheDir = new File(AppInitializer.cacheDirPath);

						AppInitializer.prepareCache();
						AppInitializer.resetCache();

						// Delete app files and cache files
						AppInitializer.deleteFiles(
								new File[] { fileDir, cacheDir }, "");

						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						// The label is set to 0KB directly rather than measured again with
						// showCacheSize.
						setCacheSize.setText("0KB");

						setCacheSize.setVisibility(View.VISIBLE);
						setCacheProgressBar.setVisibility(View.GONE);
					}

					@Override
					protected void onPreExecute() {
						// Runs on the UI thread before the background work starts and swaps the
						// size label for the progress bar; onPostExecute swaps them back.
						setCacheSize.setVisibility(View.GONE);
						setCacheProgressBar.setVisibility(View.VISIBLE);
					}

				}.execute();
			}
		});
		setFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A new feedback agent is created on every tap, and sync is called before the
				// feedback screen is opened.
				FeedbackAgent agent = new FeedbackAgent(mContext);
				agent.sync();
				agent.startFeedbackActivity();
			}
		});
		setShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
	}

	/**
	 * Adds up the sizes of the app's files directory and the cache directory off the UI thread,
	 * then writes the result to the size label. A total of zero or less shows 0KB without calling
	 * formatSize.
	 */
	private void showCacheSize() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				// The application context returns the same files directory that the clear action
				// deletes through mContext.
				File fileDir = MainApp.getAppContext().getFilesDir();
				File cacheDir = new File(AppInitializer.cacheDirPath);

				long size = 0;
				size += AppInitializer.getDirSize(fileDir);
				size += AppInitializer.getDirSize(cacheDir);

				String sizeText = "0KB";
				if (size > 0)
					sizeText = AppInitializer.formatSize(size);

				return sizeText;
			}

			@Override
			protected void onPostExecute(String result) {
				setCacheSize.setText(result);
			}
		}.execute();
	}

	/**
	 * Returns the root inflated in initView, with its labels filled in and its listeners already
	 * attached.
	 */
	public View getView() {

		return mView;
	}
}
