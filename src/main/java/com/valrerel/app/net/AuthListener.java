/*
 * Relays a finished authorization to a Handler as message 0, which ShareLoginListener takes as the
 * cue to fetch the user's info.
 */
package com.valrerel.app.net;

import android.os.Bundle;
import android.os.Handler;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.OauthListener;

/**
 * Tells the handler of a granted authorization with message 0, as ShareHelper.authorize does for a
 * platform that is already authorized. A cancelled one is only logged. The handler may be null.
 */
final class AuthListener implements OauthListener {
    /**
     * Set once; when null, a granted authorization is dropped silently.
     */
    final Handler handler;

    AuthListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(Bundle values, SHARE_MEDIA platform) {
        // The bundle and platform are not passed on; the handler learns only that authorization
        // succeeded.
        if (handler != null)
            handler.sendEmptyMessage(0);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        LogUtils.logVerbose("authorization cancelled: " + platform);
    }
}
