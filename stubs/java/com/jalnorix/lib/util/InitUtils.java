// Stand-in for the maker's utility library set-up, written from the app's callers.

package com.jalnorix.lib.util;

import android.content.Context;

public class InitUtils {
    /** Nothing in the app asks the library for more than being set up. */
    public static void initForum(Context context) {
    }
}
