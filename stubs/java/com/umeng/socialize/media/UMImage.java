// Stand-in for the social SDK's shared image, written from the app's callers.

package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * Keeps nothing, unlike the SDK.
     */
    public UMImage(Context context, String url) {
    }

    public void setTargetUrl(String targetUrl) {
    }
}
