package com.umeng.commsdk.crtx.share;

import android.util.Log;

import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.base;

import org.json.JSONObject;

import java.util.HashSet;

/**
 * Stand-in for the ad engine plug-in, an ad service that is not rebuilt here. sdkconf loads it by
 * class name and refutils calls its static ShowView and CloseBanner with a show's serial id. It
 * logs each show under the tag "ibooster" and tells the show's "userlistener" onComplete for a
 * splash, video or interstitial; a banner stays up until it is closed.
 */
public class ibooster {
    private static final String TAG = "ibooster";
    private static final HashSet<Integer> openBanners = new HashSet<>();

    public ibooster() {
    }

    public static void ShowView(int serialid) {
        JSONObject show = base.GetSerialObj(serialid);
        if (show == null) {
            Log.d(TAG, "ShowView serialid=" + serialid + ": no such show");
            return;
        }
        int showtype = show.optInt("showtype");
        Log.d(TAG, "ShowView serialid=" + serialid + " showid=" + show.optInt("showid")
                + " showtype=" + showtype + " rect=" + show.opt("rect"));
        if (showtype == 3) openBanners.add(serialid);
        else ((CBLisenter) show.opt("userlistener")).onComplete();
    }

    public static void CloseBanner(int serialid) {
        if (openBanners.remove(serialid)) Log.d(TAG, "CloseBanner serialid=" + serialid + ": closed");
        else Log.d(TAG, "CloseBanner serialid=" + serialid + ": no open banner");
    }
}
