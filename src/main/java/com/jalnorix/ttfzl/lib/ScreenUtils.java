/*
 * Reports the default display's size in pixels or, through DensityUtils.px2dip, in
 * density-independent units, and the status bar height in pixels.
 */
package com.jalnorix.ttfzl.lib;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;

/**
 * 获取设备的屏幕属性
 */
public class ScreenUtils {

    public static int getScreenHeightPixel(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getHeight();
    }

    public static int getScreenWidthPixel(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    public static int getScreenHeightDip(Activity activity) {
        return DensityUtils.px2dip(activity, getScreenHeightPixel(activity));
    }

    public static int getScreenWidthDip(Activity activity) {
        return DensityUtils.px2dip(activity, getScreenWidthPixel(activity));
    }

    public static int getStatusBarHeightPixel(Context context) {
        int statusBarHeight = 0;
        try {
            // Finds the status bar height resource id by reflection on the platform's internal
            // dimension class, then resolves it to pixels for the given context; any failure is
            // printed and 0 is returned.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");

            Object dimenInstance = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(dimenInstance).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
