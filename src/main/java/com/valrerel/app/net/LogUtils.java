/*
 * Small logging helpers: exceptions go to the standard error trace, and messages go to the verbose
 * log under the app name tag with an HH:mm:ss time prefix.
 */
package com.valrerel.app.net;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static void logVerbose(String message) {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Log.v(AppConfig.APP_NAME, format.format(date) + " " + message);
    }

    public static void logFormat(String format, Object... args) {
        // String.format runs first, so a pattern that does not fit its arguments throws before
        // anything is logged.
        logVerbose(String.format(format, args));
    }
}
