// Stand-in for the social SDK's Tencent Weibo single-sign-on handler, written from the app's callers.

package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

public class TencentWBSsoHandler extends UMSsoHandler {
    public static final int REQUEST_CODE = 5702;

    public TencentWBSsoHandler() {
        super(REQUEST_CODE);
    }
}
