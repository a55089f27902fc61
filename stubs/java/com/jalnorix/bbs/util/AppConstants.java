// Stand-in for the forum library's constants, written from the app's callers.

package com.jalnorix.bbs.util;

public class AppConstants {
    /** Set by the forum's sign-in before it sends its login-success broadcast. */
    public static String AccessKey = "";
}
