/*
 * Reads the screen's pixel size and converts dp to pixels from the Activity's current display
 * metrics.
 */
package com.umeng.commsdk.srtx.utils;

import android.app.Activity;

/**
 *屏幕尺寸（像素）
 */
public class Uview {

    public static int getScreenWidth(Activity act) {
        return act.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity act) {
        return act.getResources().getDisplayMetrics().heightPixels;
    }

    /**dp转像素*/
    public static int getViewpix(Activity act, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values; 25 dp at
        // density 1.5 is 37.5, which gives 38.
        return (int) (dp * act.getResources().getDisplayMetrics().density + 0.5f);
    }
}
