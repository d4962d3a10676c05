/*
 * Thin wrappers over Android's package manager, secure settings, requested orientation and
 * vibrator, plus key-value storage forwarded to ChannelSdk. Each method reads from the Activity,
 * Application or Context it is given and keeps no state.
 */
package com.umeng.commsdk.srtx.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.provider.Settings;

import com.welvolin.tools.ChannelSdk;

/**
 *应用及设备信息
 */
public class Uandroid {

    public static String getAppName(Activity act) {
        return act.getPackageManager().getApplicationLabel(act.getApplicationInfo()).toString();
    }

    public static String getPackageName(Activity act) {
        return act.getPackageName();
    }

    /**版本号（versionCode）*/
    public static int getApkVersion(Activity act) {
        try {
            return act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up here; 0 is the fallback if the lookup fails.
            return 0;
        }
    }

    /**设备号（ANDROID_ID），没有时为""*/
    public static String GetDeviceSerial(Application app) {
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString returns null when no value is stored, and callers get ""
        // instead.
        return id == null ? "" : id;
    }

    public static String getDBValue(Context c, String key) {
        return ChannelSdk.getDBValue(c, key);
    }

    public static void setDBValue(Context c, String key, String value) {
        ChannelSdk.setDBValue(c, key, value);
    }

    public static boolean IsLandscapeOfActivity(Activity act) {
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE constant counts; sensor, reverse or user
        // landscape and unspecified all return false, whatever the real screen shape.
        return act.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * Vibrates for 100 milliseconds.
     */
    public static void vibrator(Activity act) {
        ((Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }
}
