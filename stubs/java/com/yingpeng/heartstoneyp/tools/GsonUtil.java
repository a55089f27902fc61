// Stand-in for the video player's JSON helper, written from the app's callers.

package com.yingpeng.heartstoneyp.tools;

import com.google.gson.Gson;

public class GsonUtil {
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
