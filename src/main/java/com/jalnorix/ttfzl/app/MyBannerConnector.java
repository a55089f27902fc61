/*
 * Extends BannerGeneralConnector only to return a fixed banner cache data name; the context goes
 * straight to the base constructor.
 */
package com.jalnorix.ttfzl.app;

import android.content.Context;

import com.jalnorix.bbs.http.connection.BannerGeneralConnector;

public class MyBannerConnector extends BannerGeneralConnector {
	private final String bannerCacheDataName = "Sw_BannerCacheData";

	public MyBannerConnector(Context context) {
		super(context);
	}

	@Override
	public String getBannerCacheDataName() {
		return bannerCacheDataName;
	}

}
