// Stand-in for the social SDK's per-platform share content, written from the app's callers.

package com.umeng.socialize.media;

public abstract class BaseShareContent {
    private String title;
    private String targetUrl;

    protected BaseShareContent() {
    }

    protected BaseShareContent(UMImage shareImage) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Text is dropped here; the SDK keeps it to share.
     */
    public void setShareContent(String shareContent) {
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setShareImage(UMImage shareImage) {
    }
}
