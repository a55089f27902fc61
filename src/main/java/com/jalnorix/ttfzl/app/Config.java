/*
 * Holds this app's fixed strings and, through InitConfig, fills the fields it inherits from
 * AppConfig with its id, name, user agent, share path and broadcast action names, then sets the
 * app directory and the article screen class.
 */
package com.jalnorix.ttfzl.app;

import com.valrerel.app.ArticleActivity2;
import com.valrerel.app.BaseActivity;
import com.valrerel.app.net.AppConfig;
import com.valrerel.app.net.AppInitializer;

import java.io.File;

public class Config extends AppConfig {
	public static final int STATUS_ISLOGIN = 0;
	public static final int STATUS_ISNOTLOGIN = -1;
	public static final int STATUS_ISLOGIN_BUT_NOTMESSAGE = -2;
	
	public static final String APP_NAME_CHINESE = "天天风之旅";
	/**
	 * The three API strings are built once, when the class loads, from APP_NAME_CHINESE; the name
	 * is placed in the query as it stands.
	 */
	public static final String API_STRATEGY="http://www.gamehub.example/api/gg/cat/?g="+APP_NAME_CHINESE+"&id="+APP_NAME_CHINESE+"高分";
	public static final String API_GUIDE="http://www.gamehub.example/api/gg/cat/?g="+APP_NAME_CHINESE+"&id="+APP_NAME_CHINESE+"攻略";
	public static final String API_INFO="http://www.gamehub.example/api/gg/cat/?g="+APP_NAME_CHINESE+"&id="+APP_NAME_CHINESE+"资讯";
	public static final String API_FORUM_ID="8311";
	
	/**
	 * The order matters: APP_NAME is built from APP_ID, and both APP_SHARE_PATH and appDir are
	 * built from APP_NAME.
	 */
	public static void InitConfig(){
		APP_ID="ttfzl";
		APP_NAME = "gamehub_helpers/"+APP_ID;
		APP_USER_AGENT="ttfzl.gamehub.example";
		APP_SHARE_PATH=APP_NAME+"/share";
		
    	AppInitializer.appDir = AppInitializer.baseDir + File.separator + Config.APP_NAME;
		BaseActivity.ArticleClass = ArticleActivity2.class;
		
		APP_BroadCast_ChannelViewRefresh="com.raldatix.ttfzl.app.action.ChannelView_Refresh";
		APP_BroadCast_CommentViewRefresh="com.raldatix.ttfzl.app.action.CommentView_Refresh";
	}
}
