// Stand-in for the social SDK's service factory, written from the app's callers: one service per name.

package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
    private static final Map<String, UMSocialService> services = new HashMap<>();

    public static synchronized UMSocialService getUMSocialService(String descriptor, RequestType type) {
        UMSocialService service = services.get(descriptor);
        if (service == null)
            services.put(descriptor, service = new UMSocialService());
        return service;
    }
}
