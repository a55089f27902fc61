// Stand-in for the social SDK's WeChat share content, written from the app's callers.

package com.umeng.socialize.media;

public class WeiXinShareContent extends BaseShareContent {
    public WeiXinShareContent(UMImage shareImage) {
        super(shareImage);
    }
}
