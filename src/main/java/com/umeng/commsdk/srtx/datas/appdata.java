/*
 * Holds the ad layer's static state for the whole process: the host activity, application, class
 * loader, app identity fields, configuration JSON, support-list strings and logging switches.
 * SetAppdata is the entry point. It stores the context, reads identity values from the device, has
 * sdkconf.ClassIsReady probe the SDK classes, and loads sdkversionid from storage. Getters that
 * depend on getmainActivity, getmainClassloader or the application therefore need SetAppdata,
 * SetContext or SetApplication to have run first.
 */
package com.umeng.commsdk.srtx.datas;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commsdk.srtx.utils.Uandroid;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;
import com.umeng.commsdk.srtx.utils.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class appdata {
    //region 成员变量
    /***日志级别*/
    public static int logtype = 1 ;
    /**
     * setDebugMode sets mustshow and logtype together. mustshow lowers the level at which ShowLog
     * starts printing.
     */
    public static boolean mustshow = false;
    public final static int DefShowid = 999999; //默认广告id
    public final static String[] ProviceList = {"不确定", "安徽", "澳门", "北京", "重庆", "福建", "广东", "甘肃", "广西", "贵州",
            "海南", "河北", "黑龙江", "河南", "湖北", "湖南", "吉林", "江苏", "江西", "辽宁", "内蒙古", "宁夏",
            "青海", "四川", "山东", "上海", "山西", "陕西", "天津", "台湾", "香港", "新疆", "西藏", "云南", "浙江"};

    //存储  input
    public static Activity mainActivity = null;
    public static Handler mainHandler = null;
    public static ClassLoader mainClassloader = null;
    public static Application application = null;
    /**
     * Set only from an eight-digit value passed to SetAppdata, and read by IsInChecking.
     */
    public static int CheckfinishDateno = 0;
    public static String Proviceinfo = ""; //省份
    public static String Cpid = "";
    public static String Gameid = "";
    public static String Gamename = "";
    public static String Packagename = "";
    public static String Channelid = "";
    public static String Userserial = "";
    public static boolean Issingle = false;//true单SDK false多SDK
    public static int Versioncode = 0;
    /**
     * getSerialID increments this before returning it, so the first id handed out is 1.
     */
    public static int SerialID = 0;//静态的序号

    //sdk版本号，默认为1
    public static int sdkversionid = 1;

    /**
     * IsneedUpdateSdk reads the keys "sv" and "uf" from appBaseInfo through GetAppbaseStr.
     */
    public static JSONObject appInfo = new JSONObject();  //初始配置
    public static JSONObject appBaseInfo = new JSONObject(); //初始化的基础配置

    /**
     * Holds entries separated by '#'. DeleSupportFsList filters it, and IsCanUseShowidx searches
     * it by substring.
     */
    public static String SupportFsList = "";  //已获取兼容表类型
    /**
     * FsisReadying reads this one digit at a time, while IsSupportTFs reads it as one whole
     * number.
     */
    public static String SupportFsidxList = "";  //获取兼容表类型
    public static int CfsShowtype = 0; //展示方式
    //endregion

    /**获取appbase的数据*/
    public static String GetAppbaseStr(String strflag, String defvalue) {
        // If the value returned is not a String, the cast throws ClassCastException.
        return (String) Ustr.GetJsonValue(appdata.appBaseInfo, strflag, defvalue, 1);
    }

    /**设置应用数据*/
    public static void SetAppdata(Activity act,String gameid,String channelstr,int checkdate,int ifstate){
        // act must be non-null unless a context was set earlier. SetContext ignores null, but the
        // lines below call methods on getmainActivity().
        SetContext(act);
        Gameid = gameid;
        CfsShowtype = ifstate;

        // Only values whose decimal text has eight digits are kept. For example 12345678 is stored
        // and 1234567 is ignored, leaving the previous value in place.
        if (String.valueOf(checkdate).length() == 8) CheckfinishDateno = checkdate;
        // Game id "9902" turns on debug logging. For any other id, debug logging is switched off
        // only if mustshow is not already true.
        if (!IsOfficial()) setDebugMode(true);
        else if (!mustshow) setDebugMode(false);

        Gamename = Uandroid.getAppName(getmainActivity());
        Packagename = Uandroid.getPackageName(getmainActivity());
        Channelid =  utils.GetSChannelName(channelstr);
        Issingle = true;
        Versioncode = Uandroid.getApkVersion(getmainActivity());
        Userserial = Uandroid.GetDeviceSerial(getmainActivity().getApplication());

        //静态加载
        sdkconf.ClassIsReady();

        //初始化一次sdkid
        Initsdkversionid();
    }

    /**从存储中读取sdkversionid*/
    private static void Initsdkversionid(){
        // A missing, empty or "0" stored value gives the default of 1. Any other value is parsed,
        // and text that is not a number throws NumberFormatException.
        String tmp = Uandroid.getDBValue(mainActivity, "sdkverid");
        if (tmp == null || tmp.length() <=0 || tmp.equals("0"))sdkversionid = 1;
        else sdkversionid = Integer.valueOf(tmp);

    }

    /**设置sdkversionid*/
    public static void setsdkversionid(int newid,boolean changedb){
        // With changedb false, only the value in memory changes, and the next Initsdkversionid
        // replaces it with the stored one.
        sdkversionid = newid;
        if (changedb) Uandroid.setDBValue(getmainActivity(),"sdkverid",String.valueOf(newid));
    }

    /**判断是否更新sdk */
    public static boolean IsneedUpdateSdk(){
        boolean result = false;
        // Both tests must pass. For example, sv "3", local sdkversionid 2 and uf "1" give true,
        // while uf "0" gives false.
        if (Ustr.StrToInt(GetAppbaseStr("sv","0"),1) > sdkversionid
                && Ustr.StrToInt(GetAppbaseStr("uf","0"),0) > 0)result = true;
        return result;
    }

    /**移除指定类型的广告*/
    public static void DeleSupportFsList(int fstype){
        // The '#' is escaped because split takes a regular expression.
        String[] entries = appdata.SupportFsList.split("\\#");

        List<String> kept = new ArrayList<>();

        for (int ii=0;ii<entries.length;ii++){
            // Ustr.GetNum takes the entry's type from its numeric value, and an entry that is not
            // numeric becomes -1 first. Entries of the given type are dropped. Other entries are
            // kept only if they are longer than two characters.
            int entrytype = Ustr.GetNum(Ustr.StrToInt(entries[ii],-1),4 ,2);
            if (entrytype != fstype) {
                if (entries[ii].length() > 2) kept.add(entries[ii]);
                entries[ii] = "0";
            }
        }

        appdata.SupportFsList = Ustr.ListToStr(kept,"#");
    }

    /**是否有准备中的广告*/
    public static boolean FsisReadying(){
        boolean result = false;
        // Returns true on the first '1'. An empty list gives false, and any character that is not
        // a digit throws NumberFormatException.
        for (int ii=0;ii<SupportFsidxList.length();ii++){
            int flag = Integer.valueOf(SupportFsidxList.substring(ii,ii+1));
            if (flag == 1){
              result = true;
              break;
            }
        }
        return result;
    }

    /**兼容表类型是否有效*/
    public static boolean IsSupportTFs(){
        // True only when Ustr.StrToInt reads the whole string as a positive number. 0 is passed as
        // the fallback, so unreadable text gives false.
        return Ustr.StrToInt(SupportFsidxList,0) > 0;
    }

    /**是否是审核状态*/
    public static boolean IsInChecking() {
        return Udate.BetweenTimeOfDD(CheckfinishDateno) <= 0;
    }

    /**是否是正式版本*/
    public static boolean IsOfficial() {
        // Uses the same debug id, "9902", that SetAppdata checks.
        return !Gameid.equals("9902");
    }

    /**是否新用户*/
    public static boolean IsNewer() {
        boolean result = false;
        // A stored "posstate" that is empty or shorter than five characters counts as a new user.
        String tmp = Uandroid.getDBValue(appdata.getmainActivity(), "posstate");
        if (Ustr.IsEmpty(tmp) || tmp.length() < 5) result = true;
        return result;
    }


    /**根据showidx判断能否显示*/
    public static boolean IsCanUseShowidx(String idimei){
        boolean result = false;
        // Checks run in order. Length must be over 2, then Integer.valueOf must parse the text,
        // which throws if it is not numeric. The match is by substring, so "123" is also found
        // inside an entry such as "91234".
        if (idimei.length() >2 && Integer.valueOf(idimei) >= 0 && SupportFsList.indexOf(idimei) != -1) {
            result = true;
        }
            return  result;
    }

    public static String getchannelid() {
        return Channelid;
    }

    public static Activity getmainActivity() {
        return mainActivity;
    }

    public static Handler getMainhandler() {
        // Creates the handler on first use, bound to the main looper, so work posted to it runs on
        // the UI thread.
        if (mainHandler == null) setmainhandler();
        return mainHandler;
    }

    public static void setmainhandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
    }

    public static ClassLoader getmainClassloader() {
        return mainClassloader;
    }

    /**
     * Reads the application's class loader, so SetApplication or SetContext must have run first.
     */
    public static ClassLoader getClassloader() {
        if (application == null) ShowLog(8, "getClassloader  is null",false);
        return application.getClassLoader();
    }

    public static Application getApplication() {
        return application;
    }

    /***获取序列号*/
    public static int getSerialID() {
        return ++SerialID;
    }


    /**仅设置上下文*/
    public static void SetApplication(Application act) {
        // act must be non-null. Unlike SetContext, this leaves mainActivity unchanged.
        application = act;
        mainClassloader = application.getClassLoader();
    }

    /**仅设置上下文*/
    public static void SetContext(Activity act) {
        // A null activity leaves the earlier context in place.
        if (act == null) return;
        mainActivity = act;
        application = mainActivity.getApplication();
        mainClassloader = application.getClassLoader();
    }

    public static void setDebugMode(boolean debugmode) {
        if (debugmode) {
            mustshow = true;
            logtype = 8;
        } else {
            mustshow = false;
            logtype = 0;
        }
    }

    public static void logerr(String logstr) {
        ShowLog(4, " err=" + logstr,false);
    }

    public static void ShowLog(int logid, String logstr,boolean mustprint) {
        // With mustshow true, any logid above 0 prints; otherwise only a logid above 3 prints.
        // mustprint skips this check. For example, logerr, which uses level 4, prints in both
        // modes, while level 1 prints only in debug mode.
        if (logid <= (mustshow?0:3) && !mustprint) return;
        String logtag = ": ";
        // logid values other than 5, 7, 3, 2 and 4 get the plain ": " tag.
        if (logid == 5) logtag = "_项目：";
        else if (logid == 7) logtag = "_新增: ";
        else if (logid == 3) logtag = "_须查: ";
        else if (logid == 2) logtag = "_提醒: ";
        else if (logid == 4) logtag = "_错误: ";
        String TAG = "fsbug";
        Log.d(TAG, TAG + logtag + logstr);
    }

    /**根据log显示一个区域*/
    public static void ShowRect(String logid,Rect _rect){
        if (_rect == null) return;
        String logstr = " l="+_rect.left+" r="+_rect.right+" t="+_rect.top+" b="+_rect.bottom
                +" w="+_rect.width()+" h="+_rect.height();
        // Uses level 1, so the rectangle is printed only in debug mode.
        ShowLog(1,logid+logstr,false);
    }
}
