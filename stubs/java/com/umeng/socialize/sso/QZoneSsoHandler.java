// Stand-in for the social SDK's QZone single-sign-on handler, written from the app's callers.

package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.controller.UMSsoHandler;

public class QZoneSsoHandler extends UMSsoHandler {
    public static final int REQUEST_CODE = 5701;

    public QZoneSsoHandler(Activity activity) {
        super(REQUEST_CODE);
    }
}
