/*
 * Works out the standard pixel size of a skip button. The width comes from converting SKIPWIDTH
 * with Uview.getViewpix. The height is SKIPHEIGHT used as it is, plus 15 on screens wider than 800
 * in the relevant direction.
 */
package com.umeng.commsdk.srtx.datas;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Point;

import com.umeng.commsdk.srtx.utils.Uview;

public class basedata {
    public final static int SKIPWIDTH = 70;/*通用宽度*/
    public static int SKIPHEIGHT = 45;/*通用高度*/

    /**获取标准的跳过View的Size*/
    public static Point GetStandSkipviewSize(Activity act){
        boolean  taller = false;
        // Only SCREEN_ORIENTATION_LANDSCAPE counts as landscape; every other requested orientation
        // is measured as portrait. For example, portrait with a width of 1080 gives a height of
        // 45+15=60.
        boolean landscape = (act.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if ((landscape && Uview.getScreenHeight(act) > 800) || (!landscape && Uview.getScreenWidth(act) > 800))
            taller = true;

        return new Point(Uview.getViewpix(act,SKIPWIDTH),taller? SKIPHEIGHT+15:SKIPHEIGHT);
    }
}
