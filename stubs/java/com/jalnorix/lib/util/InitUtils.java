// Stand-in for the maker's utility library set-up, written from the app's callers.

package com.jalnorix.lib.util;

import android.content.Context;

public class InitUtils {
    private static Context appContext;

    public static void initForum(Context context) {
        appContext = context;
    }
}
