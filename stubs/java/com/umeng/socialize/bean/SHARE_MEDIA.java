// Stand-in for the social SDK's platform names, written from the app's callers.

package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QZONE, QQ, SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE, RENREN, DOUBAN, SMS
}
