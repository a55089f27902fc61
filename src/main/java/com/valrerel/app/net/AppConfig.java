/*
 * Holds app-wide constants and reads and writes string and boolean settings in one private
 * SharedPreferences file named config. The single instance exists from class loading, and each
 * call fetches the preferences through MainApp's application context, so MainApp must be set up
 * before the first getConfig or setConfig.
 */
package com.valrerel.app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.valrerel.app.MainApp;

/**
 * App settings, kept in the "config" preferences of the application, and the app-wide names.
 * The static names carry defaults, because MainApp reads some of them before Config.InitConfig
 * runs; InitConfig sets the same values again.
 */
public class AppConfig {
    public static String APP_ID = "ttfzl";
    /**
     * Built from APP_ID when the class loads, and the share and picture paths below are built from
     * it in turn, so reassigning APP_ID later does not change them.
     */
    public static String APP_NAME = "gamehub_helpers/" + APP_ID;
    public static String APP_USER_AGENT = "ttfzl.gamehub.example";
    public static String APP_SHARE_PATH = APP_NAME + "/share";
    public static String APP_PICTURE_PATH = APP_NAME + "/picture";
    // The public Downloads folder, the one AppUtils.installOrDownload looks in.
    public static String APP_DOWNLOAD_PATH = Environment.DIRECTORY_DOWNLOADS;
    public static String API_HOST = "http://www.portal.example/";
    public static String APP_THANKS = "http://www.portal.example/thanks.html";
    public static String APP_BroadCast_ChannelViewRefresh = "com.raldatix.ttfzl.app.action.ChannelView_Refresh";
    public static String APP_BroadCast_CommentViewRefresh = "com.raldatix.ttfzl.app.action.CommentView_Refresh";
    public static String APP_BroadCast_OpenLogin = "com.raldatix.ttfzl.app.action.OpenLogin";

    /**
     * Created eagerly when the class loads, so getInstance needs no lock.
     */
    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Fetched on each call instead of kept in a field; the platform returns the same object for
     * the same name.
     */
    private SharedPreferences getPreferences() {
        return MainApp.getAppContext().getSharedPreferences("config",
                Context.MODE_PRIVATE);
    }

    public String getConfig(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * Reading a key that holds a string through this boolean getter throws ClassCastException.
     */
    public boolean getConfig(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * Written with commit, so a following getConfig sees the value at once.
     */
    public boolean setConfig(String key, String value) {
        return getPreferences().edit().putString(key, value).commit();
    }
}
