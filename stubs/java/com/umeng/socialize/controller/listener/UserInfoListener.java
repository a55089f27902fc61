/*
 * Stand-in for the social SDK's user-info listener (UMSocialService.getPlatformInfo), written from
 * the app's callers. Status UMSocialService.STATUS_OK comes with the user's fields, keyed by the
 * UMInfoAgent.KEY_ names; any other status with null.
 */

package com.umeng.socialize.controller.listener;

import java.util.Map;

public interface UserInfoListener {
    void onComplete(int status, Map<String, Object> info);
}
