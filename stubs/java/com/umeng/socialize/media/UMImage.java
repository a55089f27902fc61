// Stand-in for the social SDK's shared image, written from the app's callers.

package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private String targetUrl;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
