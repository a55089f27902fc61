/*
 * Turns a social platform's user-info result into the app's open-login broadcast. onComplete
 * checks the status, reads each field as text through field and the gender through gender, and
 * passes them with fetchType to AppUtils.sendOpenLoginBroadcast.
 */
package com.valrerel.app.net;

import android.content.Context;

import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.UserInfoListener;

import java.util.Map;

/**
 * Sends the open-login broadcast with the signed-in user's fields and the fetch type; a failed
 * fetch is only logged.
 */
final class PlatformInfoListener implements UserInfoListener {
    final Context context;
    final String fetchType;

    PlatformInfoListener(Context context, String fetchType) {
        this.context = context;
        this.fetchType = fetchType;
    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        // A null map counts as a failure even when the status is STATUS_OK.
        if (status != UMSocialService.STATUS_OK || info == null) {
            LogUtils.logVerbose("user info failed: " + status);
            return;
        }
        AppUtils.sendOpenLoginBroadcast(context, fetchType, field(info, UMInfoAgent.KEY_UID),
                field(info, UMInfoAgent.KEY_TOKEN), field(info, UMInfoAgent.KEY_EXPIRE),
                field(info, UMInfoAgent.KEY_NICKNAME), gender(info.get(UMInfoAgent.KEY_GENDER)),
                field(info, UMInfoAgent.KEY_AVATAR));
    }

    /**
     * Returns the value's toString, or null for a missing key, so a numeric expiry arrives as its
     * decimal text.
     */
    static String field(Map<String, Object> info, String key) {
        Object value = info.get(key);
        return value == null ? null : value.toString();
    }

    /** A number, or its text; anything else counts as 0. */
    static int gender(Object value) {
        if (value instanceof Number)
            return ((Number) value).intValue();
        // Examples: Integer 1 gives 1, Double 2.0 gives 2, "1" gives 1, while "1.0", null (read as
        // "null") and any other text give 0.
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
