// Stand-in for the social SDK's WeChat settings, written from the app's callers.

package com.umeng.socialize.controller;

public class UMWXHandler {
    private final String appId;
    private final String targetUrl;
    private String title;

    UMWXHandler(String appId, String targetUrl) {
        this.appId = appId;
        this.targetUrl = targetUrl;
    }

    public void setWXTitle(String title) {
        this.title = title;
    }

    public void setCircleTitle(String title) {
        this.title = title;
    }
}
