/*
 * Stand-in for the social SDK's service settings (UMSocialService.getConfig), written from the
 * app's callers. The share panel offers the platforms in the order set, less the removed ones.
 */

package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceConfig {
    private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<>();
    private final List<SHARE_MEDIA> order = new ArrayList<>();
    private final Set<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);

    public UMWXHandler supportWXPlatform(Context context, String appId, String targetUrl) {
        return new UMWXHandler(appId, targetUrl);
    }

    public UMWXHandler supportWXCirclePlatform(Context context, String appId, String targetUrl) {
        return new UMWXHandler(appId, targetUrl);
    }

    public void supportQQPlatform(Context context, String targetUrl) {
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
        removed.addAll(Arrays.asList(platforms));
    }

    public void setPlatformOrder(SHARE_MEDIA... platforms) {
        order.clear();
        order.addAll(Arrays.asList(platforms));
    }

    /** Registered under its request code; a later handler with the same code replaces it. */
    public void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.put(handler.getRequestCode(), handler);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }

    List<SHARE_MEDIA> getPlatforms() {
        List<SHARE_MEDIA> platforms = new ArrayList<>(order);
        platforms.removeAll(removed);
        return platforms;
    }
}
