/*
 * Only logs the status code of a finished QQ logout.
 */
package com.valrerel.app.net;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.LogoutListener;

final class QQLogoutListener implements LogoutListener {
    @Override
    public void onComplete(SHARE_MEDIA platform, int status) {
        LogUtils.logVerbose("QQ logout: " + status);
    }
}
