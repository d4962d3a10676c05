package com.umeng.commsdk.srtx.AndroidRes.tea.crash;

/**
 *资源获取及配置
 */
public final class R {
    public static final class string {
        /**应用的名称*/
        public static int app_name = string.app_name;
    }
}
