/*
 * Records whether each configured SDK class can be loaded. Classlist and SdkConfLoadType line up
 * by index. ClassIsReady, called from appdata.SetAppdata, tries each allowed class through
 * appdata's main class loader. It writes one digit per index into SdkRealLoadType, which the
 * Get…LoadType methods read back. Until ClassIsReady runs, every digit holds its starting value of
 * '1'.
 */
package com.umeng.commsdk.srtx.datas;

import com.umeng.commsdk.srtx.utils.Ustr;

public class sdkconf {

    private final static String[] Classlist = {"com.umeng.commsdk.crtx.share.ibooster",
            "com.umeng.commsdk.UMAnalytics.gdtconf","com.umeng.commsdk.UMAnalytics.openConf","com.umeng.commsdk.UMAnalytics.bdconf"};


    /**配置的加载类型，第二位为1时允许res加载，全为0时不加载*/
    private final static String[] SdkConfLoadType = {"101","111","001","000"};

    //加载的实际情况：0加载成功 1类未找到 3不做处理
    private static String SdkRealLoadType = Ustr.NewStrOfSameChar('1',SdkConfLoadType.length);

    /**更新实际配置的情况 */
    private static void UpdateSdkRealLoadType(int _index, int _realflag){
        // Replaces the status digit at _index with _realflag.
        SdkRealLoadType = Ustr.UpdateStrIndex(SdkRealLoadType,_index,_realflag);
    }

    /**需要的最终动作  */
    public static enum StepState {
        DoUnenble, DoNever, DoError, DoRight ,Doing
    }

    /**获取实际加载状态*/
    private static int  GetSdkRealLoadType(int _index){
        int ilen = SdkRealLoadType.length();
        int ret =  3;
        // An index outside the status string returns 3.
        if (_index >= 0 && _index < ilen) ret = Integer.valueOf(SdkRealLoadType.substring(_index,_index+1));
        return ret;
    }

    /**获取Dex加载状态*/
    public static int GetSdkDexLoadType(int _index){
        return GetSdkRealLoadType(_index);
    }

    /**获取资源加载状态，未做处理且配置不允许res加载时为3*/
    public static  int GetSdkResLoadType(int _index){
        // Because ret is already 3 when the index is out of range, the config array is never read
        // in that case. For example, index 0 ("101") reports 3 even after a successful load, while
        // index 1 ("111") reports the real status.
        int ret =  GetSdkRealLoadType(_index);
        if (ret != 3 &&
                Ustr.StrToInt(SdkConfLoadType[_index].substring(1, 2),0) != 1)
            ret = 3;
        return ret;
    }

    /**广告引擎（第一个sdk）的类名*/
    public static String GetEngineClassName(){
        return Classlist[0];
    }

    public static  int GetSdknum(){
        return SdkConfLoadType.length;
    }

    /**检测各sdk类能否加载*/
    public static void ClassIsReady() {
        for (int ii=0;ii<SdkConfLoadType.length;ii++){
            // An index is marked 3 when it has no class name, the name is shorter than 5
            // characters, or its config parses to 0. Index 3 ("000") is an example.
            if (ii >= Classlist.length || Classlist[ii].length() < 5 || Integer.valueOf(SdkConfLoadType[ii]) == 0)
                UpdateSdkRealLoadType(ii,3);
            else{
                try {
                    // getConstructor finds only a public no-argument constructor. When there is
                    // none, NoSuchMethodException is caught and the digit keeps its earlier value.
                    appdata.getmainClassloader().loadClass(Classlist[ii]).getConstructor();
                    UpdateSdkRealLoadType(ii,0);
                } catch (ClassNotFoundException e) {
                    UpdateSdkRealLoadType(ii,1);
                } catch (NoSuchMethodException e) {
                }
            }
        }
        // Passing logtype as the level means this prints only after setDebugMode(true) has set it
        // to 8. With logtype at 0 or 1 and mustshow false, it stays silent.
        appdata.ShowLog(appdata.logtype, "Sdkloadtype="+SdkRealLoadType,false);
    }

}
