// Stand-in for the social SDK's WeChat Moments share content, written from the app's callers.

package com.umeng.socialize.media;

public class CircleShareContent extends BaseShareContent {
    public CircleShareContent(UMImage shareImage) {
        super(shareImage);
    }
}
