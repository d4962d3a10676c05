/*
 * Turns small integer or string selectors into resource ids from the imported layout library's R
 * class. Each method is a pure lookup that returns a set default when no selector matches.
 */
package com.umeng.commsdk.srtx.datas;

import com.ameng.autolayout.library.R;

/**
 *资源的获取及配置
 */
public class ResInfo {
    /**获取全局布局id*/
    public static int GetFslaylayout(){
        return R.layout.ameng_fslayout_common;
    }
    /**获取控件ID*/
    public static  int GetFslaylayoutRid(int level){
        // Any level that is not listed, such as 999, gives the global container id, the same as
        // level 0. The four-digit keys 1100, 1200, 1221 and 1400 are separate keys and are not
        // computed from the three-digit ones.
        int _id = R.id.ameng_common_fslayout_global;
        if (level == 0) _id = R.id.ameng_common_fslayout_global;
        else if (level == 101) _id = R.id.ameng_common_fslayout_hlist1;
        else if (level == 102) _id = R.id.ameng_common_fslayout_hlist2;
        else if (level == 110) _id = R.id.ameng_common_fslayout_smid0;
        else if (level == 1100)_id =R.id.ameng_common_fslayout_smidbg;
        else if (level == 111) _id = R.id.ameng_common_fslayout_smid1;
        else if (level == 112) _id = R.id.ameng_common_fslayout_smid2;
        else if (level == 120) _id = R.id.ameng_common_fslayout_mid0;
        else if (level == 1200)_id = R.id.ameng_common_fslayout_midbg;
        else if (level == 1221)_id = R.id.ameng_common_fslayout_midlogo;
        else if (level == 121) _id = R.id.ameng_common_fslayout_mid1;
        else if (level == 122) _id = R.id.ameng_common_fslayout_mid2;
        else if (level == 131) _id = R.id.ameng_common_fslayout_tid1;
        else if (level == 132) _id = R.id.ameng_common_fslayout_tid2;
        else if (level == 140) _id = R.id.ameng_common_fslayout_top;
        else if (level == 1400)_id = R.id.ameng_common_fslayout_topbg;
        return _id;
    }

    /**获取全局背景id*/
    public static  int GetBgtypeBgid(int bgtype,boolean isfirst){
        // bgtype 3 always gives the banner background, whatever isfirst is. Any other bgtype gives
        // bg1 when isfirst is true and bg2 when it is false.
        int id = R.drawable.ameng_fslayout_bg1;
        if (bgtype == 3) id = R.drawable.ameng_fslayout_bgbanner;
        else {
            if (isfirst) id = R.drawable.ameng_fslayout_bg1;
            else id = R.drawable.ameng_fslayout_bg2;
        }
        return id;
    }

    /**获取启动页布局文件资源*/
    public static int GetOppoResid(int level){
        // Any level other than 0 or 1 returns -1, so callers must check the result before they
        // inflate it.
        int _id = -1;
        if (level == 0) _id = R.layout.ameng_fsoppo_splash_activity;
        else if (level == 1) _id = R.layout.ameng_fsoppo_splash_bottom_area;
        return _id;
    }
    /**获取顶部背景id*/
    public static  int GetTopBgid(){
        return R.drawable.ameng_fslayout_bgtop;
    }
    /**获取Logoid*/
    public static  int GetSplashlogoid(String bgtype){
        // bgtype is compared with equals, so null throws NullPointerException. Any name not listed
        // gets logo9.
        int  logoid = R.drawable.ameng_fslayout_splash_logo9;
        if (bgtype.equals("oppo")){
            logoid = R.drawable.ameng_fslayout_splash_logo1;
        }else if (bgtype.equals("vivo")){
            logoid = R.drawable.ameng_fslayout_splash_logo2;
        }else if (bgtype.equals("bg")){
            logoid = R.drawable.ameng_fslayout_splash_logo_bg;
        }else{
            logoid = R.drawable.ameng_fslayout_splash_logo9;
        }
        return logoid;
    }


    public static  int GetSkiptext_bgcycle(){
        return R.layout.ameng_fslayout_splash_skiptext_bgcycle;
    }
}
