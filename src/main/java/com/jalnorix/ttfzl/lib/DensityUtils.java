/*
 * Turns a pixel length into density-independent pixels using the display's density factor.
 */
package com.jalnorix.ttfzl.lib;

import android.content.Context;

/**
 * Converts between pixels and density-independent pixels.
 */
public class DensityUtils {

    /**
     * Pixels to dip with the display density, rounded to the nearest int.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds: 46px at density 1.5 is 30.67, plus 0.5 gives
        // 31.17, cast to 31.
        return (int) (pxValue / scale + 0.5f);
    }
}
