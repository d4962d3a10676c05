/*
 * Calls static one-int methods of the engine class by reflection, taking the class name from
 * sdkconf and loading it through appdata's main class loader. ShowView falls back to reporting an
 * error to the show's user listener when the call fails; CloseBanner ignores failure.
 */
package com.umeng.commsdk.srtx.utils;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.datas.sdkconf;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.base;

import org.json.JSONObject;

/**
 *通过反射调用广告引擎（sdkconf的第一个类）
 */
public class refutils {

    /**把展示交给广告引擎，引擎不可用时通知userlistener出错*/
    public static void ShowView(int serialid) {
        // A successful engine call leaves any reporting to the engine.
        if (CallEngine("ShowView", serialid)) return;
        JSONObject obj = base.GetSerialObj(serialid);
        Object li = obj == null ? null : obj.opt("userlistener");
        // The listener comes from the show's stored parameters; nothing is called when the serial
        // id is unknown or holds no CBLisenter.
        if (li instanceof CBLisenter) ((CBLisenter) li).onError();
    }

    public static void CloseBanner(int serialid) {
        CallEngine("CloseBanner", serialid);
    }

    private static boolean CallEngine(String method, int serialid) {
        try {
            // A missing class, a missing public static method or an exception thrown inside the
            // engine (wrapped by invoke) are all caught below and give false.
            appdata.getmainClassloader().loadClass(sdkconf.GetEngineClassName()).getMethod(method, int.class).invoke(null, serialid);
            return true;
        } catch (Exception e) {
            appdata.logerr(method + " serialid=" + serialid + " " + e);
            return false;
        }
    }
}
