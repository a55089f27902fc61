/*
 * Stand-in for the social SDK's sign-in state, written from the app's callers. Nobody is signed in
 * on any platform unless a test signs a user in; authorizing the app on a platform with a signed-in
 * user grants a token (kept in memory) and makes the platform "oauthed" until it is deleted.
 */

package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMInfoAgent {
    public static final String KEY_UID = "uid";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_EXPIRE = "expire";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_AVATAR = "avatar";

    private static final long GRANT_SECONDS = 30L * 24 * 3600;
    private static final Map<SHARE_MEDIA, Map<String, Object>> signedIn = new HashMap<>();
    private static final Map<SHARE_MEDIA, Map<String, Object>> granted = new HashMap<>();

    public static synchronized boolean isOauthed(Context context, SHARE_MEDIA platform) {
        return granted.containsKey(platform);
    }

    /**
     * For tests only: signs a user in on the platform, with the fields keyed by the KEY_ names, so
     * the app's next authorization there succeeds.
     */
    public static synchronized void signInForTest(SHARE_MEDIA platform, Map<String, Object> user) {
        signedIn.put(platform, new HashMap<>(user));
    }

    /** For tests only: nobody signed in, nothing authorized. */
    public static synchronized void resetForTest() {
        signedIn.clear();
        granted.clear();
    }

    /** The user's fields with the new token and expiry, or null when nobody is signed in there. */
    static synchronized Map<String, Object> grant(SHARE_MEDIA platform) {
        Map<String, Object> user = signedIn.get(platform);
        if (user == null)
            return null;
        Map<String, Object> info = new HashMap<>(user);
        info.put(KEY_TOKEN, UUID.randomUUID().toString());
        info.put(KEY_EXPIRE, String.valueOf(System.currentTimeMillis() / 1000 + GRANT_SECONDS));
        granted.put(platform, info);
        return new HashMap<>(info);
    }

    static synchronized Map<String, Object> grantedInfo(SHARE_MEDIA platform) {
        Map<String, Object> info = granted.get(platform);
        return info == null ? null : new HashMap<>(info);
    }

    static synchronized boolean revoke(SHARE_MEDIA platform) {
        return granted.remove(platform) != null;
    }
}
