// Stand-in for the social SDK's WeChat settings, written from the app's callers.

package com.umeng.socialize.controller;

public class UMWXHandler {
    UMWXHandler(String appId, String targetUrl) {
    }

    public void setWXTitle(String title) {
    }

    public void setCircleTitle(String title) {
    }
}
