/*
 * Normalises a channel string to trimmed lower case, so " UC" becomes "uc".
 */
package com.umeng.commsdk.srtx.utils;

public class utils {

    /**渠道号，如 uc、oppo、huawei；null时为""*/
    public static String GetSChannelName(String channelstr) {
        if (channelstr == null) return "";
        return channelstr.trim().toLowerCase();
    }
}
