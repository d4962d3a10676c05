/*
 * Entry points that request splash, video, interstitial and banner displays. Each public Show
 * method checks its input; for banners it also computes the target rectangle through
 * InitViewLaypara. It then calls ShowView, which checks that showing is possible and stores the
 * request as a JSONObject in the static SerialParaMap under a fresh serial id. ShowView then
 * passes that id to refutils.ShowView. A request is found by id through GetSerialObj, and a
 * banner's id by its show id through GetSerialidOfBanner; callers get -1 when a request is
 * refused.
 */
package com.umeng.commsdk.srtx.service;

import android.app.Activity;
import android.graphics.Rect;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.datas.cbddatas;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;
import com.umeng.commsdk.srtx.utils.refutils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class base {

    protected static final String TAG = "base";

    /**
     * Keyed by serial id; ShowView adds entries and nothing here removes them. A plain HashMap
     * with no locking of its own.
     */
    public static HashMap<Integer,JSONObject> SerialParaMap = new HashMap<>();

    public static void CloseBanner(int serialid){
        refutils.CloseBanner(serialid);
    }

    public static JSONObject GetSerialObj(int serialID) {
        if(SerialParaMap.containsKey(serialID)){
            return SerialParaMap.get(serialID);
        }
        return null;
    }

    public static int GetSerialidOfBanner(int showid){

        // Only banner entries (showtype 3) can match, and HashMap iteration order is unspecified,
        // so when several banners share a show id, which serial id comes back is not fixed.
        for (Map.Entry<Integer, JSONObject> entry : SerialParaMap.entrySet()) {
            int type = (Integer) Ustr.GetJsonValue(entry.getValue(), "showtype", -1, 0);
            int entryShowid = (Integer) Ustr.GetJsonValue(entry.getValue(), "showid", -1, 0);
            if (type == 3) {
                if (entryShowid == showid) {
                    return entry.getKey();
                }
            }
        }

        return -1;
    }

    private static boolean IsSupportFsshow(boolean check , CBLisenter li){
        boolean ret = true;

        if(!appdata.IsSupportTFs()){//no source can show
            appdata.ShowLog(8,"no source can show ", true);
            ret = false;
        }

        if(check){// check effdate
            // With check set, a day difference of zero or less to appdata.CheckfinishDateno also
            // refuses the show.
            if(Udate.BetweenTimeOfDD(appdata.CheckfinishDateno) <=0){
                ret = false;
            }
        }

        // The listener is told once, however many of the checks failed.
        if(ret == false && li != null){
            li.onError();
        }

        return ret;
    }



    //######################################### base show inter ###################################################
    private static boolean IsneedNewActivity(int type,Activity a){
        //splash and video, or a show without activity, need a new activity
        return type == 0 || type == 2 || a == null;
    }


    /**
     * 开屏
     * ***/
    public static int ShowSplash(int id, int scenetype, CBLisenter lisenter,boolean cache,int scode) {

        // Splash is show type 0, with no activity and no rectangle.
        return ShowView(id,0,null,scenetype,null,0,0,lisenter,cache,scode,"");
    }
    /**
     * 视频
     * ***/
    public static int ShowVideo(int id, int scode,int scenetype, CBLisenter lisenter,boolean cache) {

        // Video is show type 2; scode is stored in the entry as rewardcode.
        return ShowView(id,2,null,scenetype,null,0,0,lisenter,cache,scode,"");
    }
    /**
     * 插屏
     * ***/
    public static int ShowInner(int id, Activity a,int scenetype, CBLisenter lisenter,boolean cache) {

        // Interstitial is show type 1 and carries no reward code (-1).
        return ShowView(id,1,a,scenetype,null,0,0,lisenter,cache,-1,"");
    }
    /**
     * 横幅 创建
     * ***/
    public static int ShowBannerStand(int id, Activity a,int poi,int type,int interval, CBLisenter lisenter,boolean cache){

        if(a==null){
            if(lisenter!=null){
                lisenter.onError();
            }
            return -1;
        }
        Rect top = InitViewLaypara.GetRectOfTopBanner(a);
        // poi 0 picks the bottom rectangle, 1 the middle one, and any other value the top one.
        Rect rec = poi==0?InitViewLaypara.GetRectOfBottomBanner(a):poi==1?InitViewLaypara.GetRectOfMidBanner(a):top;

        return ShowView(id,3,a,type,rec,interval,0,lisenter,cache,-1,"");
    }
    /**
     * 横幅 创建
     * ***/
    public static int ShowBannerCustom(int id, Activity a, int type, float width_ratio,int horalign,float horoffset,float scale,int veralign,float veroffset,int interval, int stype, CBLisenter lisenter, boolean cache){
        if(a==null){
            if(lisenter!=null){
                lisenter.onError();
            }
            return -1;
        }

        // Offsets are fractions of the screen: values under 0.01 snap to 0 and values over 0.99
        // snap to 1, so 0.995 becomes 1. Alignments are clamped into 0 to 2.
        veroffset = veroffset<0.01f?0:veroffset>0.99f?1:veroffset;
        horoffset = horoffset<0.01f?0:horoffset>0.99f?1:horoffset;
        veralign = veralign<0?0:veralign<=2?veralign:2;
        horalign = horalign<0?0:horalign<=2?horalign:2;

        Rect re = InitViewLaypara.GetRectOfCustomBanner(a,width_ratio,horalign,horoffset,scale,veralign,veroffset);
        appdata.ShowRect("ShowBannerCustom",re);

        // Refuses a rectangle narrower than 70 or shorter than 2 pixels.
        if(re.width()<70 || re.height() <2 ){//minlimit if miss
            appdata.ShowLog(4,"rect set err",false);
            if(lisenter != null){
                lisenter.onError();
            }
            return -1;
        }

        return ShowView(id,3,a,type,re,interval, stype,lisenter,cache,-1,"");
    }

    private static int ShowView(int id, int showtype, Activity a,int scenetype,Rect re,int interval,int stype,CBLisenter lisenter,boolean cache,int scode,String extrastr){

        // Both refusals tell the caller's listener, as the other refusals do, and return -1.
        if(!IsSupportFsshow(true,lisenter)){
            return -1;
        }

        // Even a show that was given its own activity needs the main activity stored in appdata.
        if(appdata.getmainActivity()==null){
            if(lisenter != null){
                lisenter.onError();
            }
            return -1;
        }

        if(SerialParaMap == null){
            SerialParaMap = new HashMap<>();
        }

        JSONObject serialPara = new JSONObject();
        // The serial id comes from appdata and is what the caller gets back on success.
        int serialid = appdata.getSerialID();

        try {
            serialPara.put("groupserialid",serialid);
            serialPara.put("showid",id);
            serialPara.put("showtype",showtype);
            serialPara.put("scenetype",scenetype);
            serialPara.put("activity",a);
            // nc is 1 for splash (0), video (2) or any show without an activity, and 0 otherwise.
            serialPara.put("nc",IsneedNewActivity(showtype,a)?1:0);

            serialPara.put("rect",re);
            // Interval is kept only for banners and only when it is at least 10; for example 5
            // becomes 0 and 30 stays 30.
            int inter = showtype!=3?0:interval<10?0:interval;
            serialPara.put("interval",inter);

            serialPara.put("stype",stype);
            // A null listener is replaced by cbddatas.NullCBLisenter, so the entry never holds a
            // null listener.
            serialPara.put("initlistener",lisenter==null?cbddatas.NullCBLisenter:lisenter);
            serialPara.put("userlistener",lisenter==null?cbddatas.NullCBLisenter:lisenter);
            serialPara.put("rewardcode",scode);
            serialPara.put("extrastr",extrastr==null?"":extrastr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The entry is stored before refutils.ShowView runs, so a GetSerialObj lookup of this id
        // during that call finds it.
        SerialParaMap.put(serialid,serialPara);
        refutils.ShowView(serialid);

        return serialid;
    }



}
