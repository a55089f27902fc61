/*
 * Main-thread handler that carries a login on once authorization succeeds: AuthListener sends
 * message 0, and handleMessage then asks ShareHelper.fetchUserInfo for the user's details.
 */
package com.valrerel.app.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Message 0 (the platform is authorized) fetches the user's info for the login, with fetchType
 * passed on unchanged.
 */
final class ShareLoginListener extends Handler {
    final Activity context;
    final SHARE_MEDIA platform;
    final String fetchType;

    ShareLoginListener(Activity context, SHARE_MEDIA platform, String fetchType) {
        // Bound to the main looper, so fetchUserInfo runs on the UI thread whichever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.context = context;
        this.platform = platform;
        this.fetchType = fetchType;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        if (msg.what == 0)
            ShareHelper.fetchUserInfo(context, platform, fetchType);
    }
}
