/*
 * Process-wide hub of the app. onCreate stores the Application in a static instance, creates the
 * shared account, article and state managers, starts a chatroom loading thread, reads the
 * package's version and channel metadata, configures ImageLoader, and loads the saved access key
 * while listening for login broadcasts. Likes and read marks are kept in AppConfig as strings of
 * "#id#" tokens joined by "_", and lookups search for the whole token. Downloads go to an external
 * folder through DownloadManager with their request ids recorded in a static map, while an APK
 * already on disk is handed to the installer instead.
 */
package com.valrerel.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrerel.app.chatroom.ChatroomListLoader;
import com.valrerel.app.data.AccountManager;
import com.valrerel.app.data.AppStateManager;
import com.valrerel.app.data.ArticleDataManager;
import com.valrerel.app.connector.ChannelConnector;
import com.valrerel.app.json.ChannelInfo;
import com.valrerel.app.json.ChatroomInfo;
import com.valrerel.app.json.ColorInfo;
import com.valrerel.app.json.FamilyInfo;
import com.valrerel.app.net.AppConfig;
import com.valrerel.app.net.AppInitializer;
import com.valrerel.app.net.AppUtils;
import com.valrerel.app.net.StringUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.jalnorix.bbs.util.UiUtils;
import com.jalnorix.lib.util.InitUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.openudid.OpenUDID_manager;

public class MainApp extends Application {

	/**
	 * Created on the main thread along with the Application, so postToMain runs work on that
	 * thread.
	 */
	private final Handler				mainHandler		= new Handler();

	public static String				sdkVersion		= "0";
	public static String				versionName		= "";
	public static int					versionCode		= 0;
	public static String				packageName		= "";
	/**
	 * Replaced in onCreate by the UMENG_CHANNEL manifest value.
	 */
	public static String				channelId		= "1000001";
	public static String				openUdid		= "";
	public static String				deviceToken		= "";
	public String						familyTitle;
	public String						locationName;

	/**
	 * Filled by downloadFile with each DownloadManager request id and its file name.
	 */
	public static HashMap<Long, String>	downloadNames	= new HashMap<Long, String>();

	public AccountManager				accountManager;
	public ArticleDataManager			channelManager;

	public static int sessionCount;
	int stateCode;
	String stateText;
	public ChannelConnector ioHelper;
	public AppStateManager appStateManager;
	public LocalBroadcastManager localBroadcastManager;
	public ChatroomInfo chatroomInfo;
	public ChatroomListLoader chatroomService;

	public List<ChannelInfo>			channels		= new ArrayList<ChannelInfo>();
	public List<ColorInfo>				colors			= new ArrayList<ColorInfo>();
	public List<FamilyInfo>				families		= new ArrayList<FamilyInfo>();
	public boolean						notificationsEnabled = true;
	com.baidu.mapapi.a_2					locationClient	= null;

	/**
	 * Set at the start of onCreate and cleared in onTerminate; getInstance and getAppContext
	 * return null outside that span.
	 */
	public static MainApp				instance		= null;

	public static Context getAppContext() {
		return instance;
	}

	/**
	 * The ImageView must already have layout params. Passing 0 for both sizes makes a square with
	 * the shorter screen side, e.g. a 720 by 1280 screen gives 720 by 720; otherwise the values
	 * are dp converted to rounded pixels, e.g. 33 at density 1.5 gives 50, and a single 0 becomes
	 * a 0-pixel side.
	 */
	public static void setImageSize(Activity activity, ImageView imageView,
			int width, int height) {
		// get screen size
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		ViewGroup.LayoutParams vps = imageView.getLayoutParams();
		if (width == 0 && height == 0) {
			if (dm.widthPixels <= dm.heightPixels) {
				vps.width = dm.widthPixels;
				vps.height = dm.widthPixels;
			} else {
				vps.width = dm.heightPixels;
				vps.height = dm.heightPixels;
			}
			// 如果参数设为0则使用自适应
		} else {
			vps.width = (int) (width * dm.density + 0.5);
			vps.height = (int) (height * dm.density + 0.5);
		}
		imageView.setLayoutParams(vps);
	}

	public static MainApp getInstance() {
		return instance;
	}

	/**
	 * Returns null, after printing the stack trace, when the package is not installed.
	 */
	public PackageInfo getPackageInfoByName(String packageName) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo;
	}

	/**
	 * Loader threads run at priority 3, only one size of each image is kept in memory, disk cache
	 * files are named by an MD5 hash of the image URI, and the newest queued request is served
	 * first.
	 */
	public void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * The new-task flag is needed because the intent is started from the Application context
	 * rather than from an Activity.
	 */
	public void installApk(File file) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + file.toString()),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	public void postToMain(Runnable runnable){
		mainHandler.post(runnable);
	}
	
	/**
	 * Matching the whole "#id#" token keeps 12 from matching inside "#112#".
	 */
	public boolean isArticleLiked(int articleId) {
		String likeConfig = AppConfig.getInstance().getConfig(
				"article_like", "");
		return likeConfig.contains(String.format("#%d#", articleId));
	}
	
	/**
	 * Appends the article's token to this channel's list and returns true only when it was not
	 * there yet, e.g. "" becomes "#5#", then adding 9 gives "#5#_#9#". The parameter channelId
	 * hides the static field of the same name.
	 */
	public boolean markChannelRead(int channelId, int articleId) {
		boolean result = false;
		String key = "channel_read_" + channelId, value;
		String readConfig = AppConfig.getInstance().getConfig(key, "");
		String articleIdString = String.format("#%d#", articleId);
		if (!readConfig.contains(articleIdString)) {
			if (StringUtils.isEmpty(readConfig))
				value = readConfig + articleIdString;
			else
				value = readConfig + "_" + articleIdString;
			AppConfig.getInstance().setConfig(key, value);
			result = true;
		}
		return result;
	}

	@SuppressLint("NewApi")
	public void downloadFile(String urlString) {
		// Above API 8 the file is fetched by DownloadManager; older systems just open the URL
		// externally.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
			String pathname = AppUtils.getFileName(urlString);
			String path = Environment.getExternalStorageDirectory() + "/"
					+ AppConfig.APP_DOWNLOAD_PATH;
			File folder = new File(path);
			if (!folder.exists())
				folder.mkdirs();

			// The file name comes from the URL, so the target is checked to lie inside the
			// download folder before anything is done with it.
			File file = new File(path + "/" + pathname);
			if (!isInsideFolder(folder, file))
				return;
			// An existing file is not downloaded again; only an APK is opened for install.
			if (file.exists()) {
				if (pathname.endsWith(".apk"))
					installApk(file);
			} else {
				Uri uri = Uri.parse(urlString);
				DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Request request = new DownloadManager.Request(uri);
				request.setDestinationUri(Uri.fromFile(file));
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

				// Recording the request id lets the file name be looked up from it.
				long id = manager.enqueue(request);
				downloadNames.put(id, pathname);
				AppUtils.showMessage(this, "正在下载：" + pathname);
			}

		} else {
			AppUtils.openExternalUrl(this, urlString);
		}
	}

	/**
	 * Both paths are canonicalized, which resolves "..", and the separator is appended so a
	 * sibling such as "download2" does not pass as inside "download". Any IOException counts as
	 * outside.
	 */
	private static boolean isInsideFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	public boolean isChannelRead(int channelId, int articleId) {
		String key = "channel_read_" + channelId;
		String readConfig = AppConfig.getInstance().getConfig(key, "");
		String articleIdString = String.format("#%d#", articleId);
		return readConfig.contains(articleIdString);
	}

	/**
	 * E.g. Chinese in China gives "zh-cn"; an empty country gives "zh-".
	 */
	public String getLocaleCode() {
		Locale locale = getResources().getConfiguration().locale;
		String result = locale.getLanguage() + "-"
				+ locale.getCountry();
		return result.toLowerCase();
	}

	/**
	 * When isLike is 1 and the token is absent it is appended as in markChannelRead; in every
	 * other case the token is removed with replace, which leaves its "_" separator behind, e.g.
	 * removing 5 from "#3#_#5#" gives "#3#_". Returns whatever setConfig returns.
	 */
	public boolean setArticleLiked(int articleId,
			int isLike) {
		String likeConfig = AppConfig.getInstance().getConfig(
				"article_like", "");
		String articleIdString = String.format("#%d#", articleId);
		String value;
		if (isLike == 1 && !likeConfig.contains(articleIdString)) {
			if (StringUtils.isEmpty(likeConfig))
				value = likeConfig + articleIdString;
			else
				value = likeConfig + "_" + articleIdString;
		} else
			value = likeConfig.replace(articleIdString, "");

		return AppConfig.getInstance().setConfig("article_like", value);
	}

	// 1 wifi，2 移动网络，3 cmnet，其他为0
	public int getNetworkType() {
		int res = 0;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null) {
			int type = ni.getType();
			if (type == ConnectivityManager.TYPE_MOBILE) {
				// A mobile network whose extra info is empty stays 0, and the comparison with
				// "cmnet" ignores case.
				String mobileType = ni.getExtraInfo();
				if (!StringUtils.isEmpty(mobileType)) {
					if (mobileType.toLowerCase().equals("cmnet"))
						res = 3;
					else
						res = 2;
				}
			} else if (type == ConnectivityManager.TYPE_WIFI) {
				res = 1;
			}
		}
		return res;
	}

	public boolean isRingerNormal() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		return (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
	}

	public boolean isSoundEnabled() {
		// Sound needs both a normal ringer and the app_sound setting, which defaults to true.
		return isRingerNormal() && AppConfig.getInstance().getConfig("app_sound", true);
	}

	public void onCreate() {
		super.onCreate();
		// Set before anything else so getInstance works for the code that follows.
		instance = this;
		this.localBroadcastManager = LocalBroadcastManager.getInstance(this);

		OpenUDID_manager.sync(this);
		if (OpenUDID_manager.isInitialized()) {
			openUdid = OpenUDID_manager.getOpenUDID();
		}

		InitUtils.initForum(getApplicationContext());
		
		AppInitializer.init(this);

		accountManager = new AccountManager(this);
		channelManager = new ArticleDataManager();
		appStateManager = new AppStateManager();
		
		// The thread gets this Application and starts before the version and metadata below are
		// read.
		ChatroomLoadThread chatroomThread = new ChatroomLoadThread(this);
		chatroomThread.start();

		// 获取版本信息
		PackageManager packageManager = this.getPackageManager();
		try {
			packageName = this.getPackageName();
			PackageInfo packInfo = packageManager.getPackageInfo(packageName,
					PackageManager.GET_CONFIGURATIONS);
			versionCode = packInfo.versionCode;
			versionName = packInfo.versionName;
			// 获取渠道信息
			ApplicationInfo appInfo = packageManager
					.getApplicationInfo(packageName,
							PackageManager.GET_META_DATA);
			// The manifest must define UMENG_CHANNEL meta-data; only NameNotFoundException is
			// caught, and it leaves any value not yet read at its default.
			channelId = appInfo.metaData.get("UMENG_CHANNEL").toString();

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		initImageLoader(getApplicationContext());

		// 读取AccessKey并监听登录成功广播
		SharedPreferences prefs =
            this.getSharedPreferences(
                "AccessKey"
                , Context.MODE_PRIVATE);
        // The saved key, empty if none, is copied into the account before the login receiver is
        // registered, and the receiver gets the same preferences.
        getInstance().accountManager.userInfo.AccessKey = prefs.getString("AccessKey", "");
        loginReceiver = UiUtils.registerReceiver(getAppContext(),
                    "com.jalnorix.bbs.action.LoginSuccess",
                new AccessKeyReceiver(this, prefs));
	}

	BroadcastReceiver loginReceiver;

	/**
	 * Unregisters the login receiver before instance is cleared.
	 */
	public void onTerminate() {
		if (loginReceiver != null) {
            getAppContext().unregisterReceiver(loginReceiver);
        }
		instance = null;
		super.onTerminate();
	}

}
