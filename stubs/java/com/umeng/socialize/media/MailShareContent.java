// Stand-in for the social SDK's mail share content, written from the app's callers.

package com.umeng.socialize.media;

public class MailShareContent extends BaseShareContent {
    public MailShareContent(UMImage shareImage) {
        super(shareImage);
    }
}
