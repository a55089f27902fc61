/*
 * Stand-in for the social SDK's authorization listener (UMSocialService.doOauthVerify), written
 * from the app's callers. Complete carries the grant (UMInfoAgent.KEY_UID, KEY_TOKEN, KEY_EXPIRE);
 * cancel means nobody is signed in on the platform.
 */

package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface OauthListener {
    void onComplete(Bundle values, SHARE_MEDIA platform);

    void onCancel(SHARE_MEDIA platform);
}
