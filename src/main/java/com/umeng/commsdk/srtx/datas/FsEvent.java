/*
 * Sorts ad callback method names into integer event codes and offers tests on those codes.
 * GetMethodEventtype checks the name against pipe-separated name groups in a fixed order: error,
 * receive, show, click, close, then reward. GetEventStr, IsNeedRecordEvent and the Is… predicates
 * then work only on the code it returns. Every member is static and no state is kept between
 * calls.
 */
package com.umeng.commsdk.srtx.datas;

/**
 *广告事件类型及处理
 */
public class  FsEvent {
    public final static int RECEIVEDATA = 0;//收到数据
    public final static int UndefineEvent = -1;//默认事件
    public final static int UnEffectState = -2;//默认状态事件
    /**
     * ERROR, ONClOSE, ONCLICK and REWARD are the four codes that IsEndEvent treats as ending an
     * ad.
     */
    public final static int ERROR = 1;
    public final static int BEGINSHOW = 2;//播放开始或曝光
    public final static int ONClOSE = 3;
    public final static int ONCLICK = 4;
    public final static int REWARD = 5;

    /**
     * Each group is searched with String.indexOf, so any part of a name matches, not only whole
     * names. For example "onAD" is found in M_RECEIVE and maps to RECEIVEDATA.
     */
    private static final String M_RECEIVE = "onADReceive|onADPresent|onADLoad|onADLoaded|onSplashAdLoad|onNativeExpressAdLoad|onRewardVideoAdLoad|onFullScreenVideoAdLoad";
    private static final String M_ERROR = "onNoAD|onError|onRenderFail|onTimeout";
    /**
     * GetMethodEventtype never looks at M_SPECIAL, so a name such as "onRenderSuccess" gets
     * UndefineEvent from it and is picked out only by IsSpecialMethod.
     */
    private static final String M_SPECIAL = "onADTick|onRenderSuccess|onRewardVideoCached|onFullScreenVideoCached";
    private static final String M_SHOW = "onADExposure|onADExpose|onAdShow";//播放开始或曝光
    private static final String M_CLICK = "onADClicked|onADClick|onAdVideoBarClick|onAdClicked";
    private static final String M_CLOSE = "onADClosed|onADDismissed|onAdDismiss|onAdSkip|onSkippedVideo|onAdClose";
    private static final String M_REWARD = "onReward|onRewardVerify";

    /**获取事件标签*/
    public static int GetMethodEventtype(String methodname) {
        // A null methodname makes the first indexOf call throw NullPointerException.
        int result = UndefineEvent;
        if (M_ERROR.indexOf(methodname) != -1) {
            result = ERROR;
        } else if (M_RECEIVE.indexOf(methodname) != -1 && !methodname.equals("onReward")) {
            result = RECEIVEDATA;
        } else if (M_SHOW.indexOf(methodname) != -1) {
            result = BEGINSHOW;
        } else if (M_CLICK.indexOf(methodname) != -1) {
            result = ONCLICK;
        } else if (M_CLOSE.indexOf(methodname) != -1) {
            result = ONClOSE;
        }  else if (M_REWARD.indexOf(methodname) != -1) {
            result = REWARD;
        }
        return result;
    }

    /**判断是否为特殊事件*/
    public static boolean IsSpecialMethod(String methodname) {
        // Matching is by part of a name, so "onADT" also returns true here.
        return M_SPECIAL.indexOf(methodname) != -1;
    }

    /**获取事件说明*/
    public static String GetEventStr(int event) {
        String eventstr = "Undefine Event";
        // ONCLICK is reported as "Click Event" via IsClickEvent; UnEffectState and unknown values
        // give "Undefine Event".
        if (IsErrEvent(event)) eventstr = "Error Event";
        else if (IsClickEvent(event)) eventstr = "Click Event";
        else if (IsBeginEvent(event)) eventstr = "Begin Event";
        else if (IsShowBeginEvent(event)) eventstr = "Show Event";
        else if (IsCloseEvent(event)) eventstr = "Close Event";
        else if (IsRewardEvent(event)) eventstr = "Reward Event";
        return eventstr;
    }

    /**
     * True for RECEIVEDATA, BEGINSHOW and all four end codes. False for UndefineEvent,
     * UnEffectState and any other value.
     */
    public static boolean IsNeedRecordEvent(int event) {
        return FsEvent.IsBeginEvent(event) || FsEvent.IsShowBeginEvent(event) ||
                IsEndEvent(event);
    }

    /**
     * Click and reward count as end events, the same as error and close.
     */
    public static boolean IsEndEvent(int event) {
        return (event == FsEvent.ERROR) || (event == FsEvent.ONClOSE) ||
                (event == FsEvent.ONCLICK) || (event == FsEvent.REWARD);
    }

    public static boolean IsErrEvent(int event) {
        return (event == FsEvent.ERROR);
    }

    public static boolean IsUndefineEvent(int event) {
        return (event == FsEvent.UndefineEvent);
    }

    public static boolean IsUnEffectState(int event) {
        return (event == FsEvent.UnEffectState);
    }

    public static boolean IsBeginEvent(int event) {
        return (event == FsEvent.RECEIVEDATA);
    }

    public static boolean IsShowBeginEvent(int event) {
        return (event == FsEvent.BEGINSHOW);
    }

    public static boolean IsCloseEvent(int event) {
        return (event == FsEvent.ONClOSE);
    }

    public static boolean IsRewardEvent(int event) {
        return (event == FsEvent.REWARD);
    }

    public static boolean IsClickEvent(int event) {
        return (event == FsEvent.ONCLICK);
    }
}
