/*
 * Stand-in for the social SDK's sign-out listener (UMSocialService.deleteOauth), written from the
 * app's callers. Status UMSocialService.STATUS_OK when an authorization was removed.
 */

package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface LogoutListener {
    void onComplete(SHARE_MEDIA platform, int status);
}
