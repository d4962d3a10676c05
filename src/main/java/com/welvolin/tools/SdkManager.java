/*
 * Static bridge between the Lua game scripts and the Android channel SDK. Most record, query and
 * lifecycle hooks only return fixed values. ShowPurchase turns a purchase type into a bill mode
 * and a comma-separated list of reward codes, registers those codes with ChannelSdk and starts the
 * reward flow, or shows or closes banner 99. Results travel back through DoRewardCallback, which
 * hands Lua a "#"-joined string on the UI thread. getSDK and InitChannelClientConf pass the
 * channel id up to Lua.
 */
package com.welvolin.tools;

import android.widget.Toast;

import com.ameng.autolayout.RewardLayout.init.Lays;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.service.base;
import com.umeng.commsdk.srtx.utils.Uandroid;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class SdkManager {
    protected static final String TAG = "SdkManager";

   public static int recordPass(int levelNo,int type) { return 1;  }

    public static int recordGun(int gunId) {
        return 1;
    }

    public static int recordItem(int goodsId,int amount) {
        return 1;
    }

    /**
     * Returns 0 whatever ShowPurchase_lua returns, so Lua cannot tell from this value whether a
     * reward flow was started.
     */
    public static int ShowPurchase(int purchasetype, int param2, int param3, String amounts) {
        ShowPurchase_lua(purchasetype, param2, param3, amounts);
        return 0;
    }

    public static String IsSupportPay() {
        return "2";
    }

    public static int getBillMode() {
            return 0;
    }

    public static String getBillModeStr() {
        return "3";
    }

    public static int ifCharge() {
        return 0;
    }

    private static final String SSstr = "#";
    private static int languageid = 3;
    private static long prebigtime;
    private  static int splashcount;
    public static int ShowPurchase_lua(int purchasetype, int param2, int param3, String kgtype) {
        int supported = 1;
        int BillMode = -1;
        appdata.ShowLog(appdata.logtype, " ShowPurchase_lua purchasetype=" + purchasetype,false);
        int rewardcode=-1;
        // IsSupportPay always returns "2". For type 12 the first branch therefore never runs: the
        // caller's list is kept, or "1,2" is used if it is null or empty, and BillMode stays -1.
        // For type 15 supported becomes 0, so that type always returns 0 without starting
        // anything.
        if (purchasetype == 12)
        {
            if (Integer.parseInt(IsSupportPay()) != 2) {
                kgtype = "28,29,30,31";
                BillMode = 2;
            } else if (kgtype == null || kgtype.length() < 1) {
                kgtype = "1,2";
            }
        } else if (purchasetype == 13)
        {
            kgtype = "";
            BillMode = 2;
        } else if (purchasetype == 15)
        {
            if (Integer.parseInt(IsSupportPay()) == 1) {
                kgtype = "32";
                BillMode = 2;
            } else {
                supported = 0;
            }
        }
        else if (purchasetype == 11)
        {
            kgtype = "";
            BillMode = 1;
        }
        else if (purchasetype != 99 && purchasetype != 199)
        {
            kgtype ="";
            BillMode = 11;
        }
        // Leaves before any SDK or banner call, so an unsupported purchase has no side effects.
        if (supported == 0) return 0;
        if (purchasetype != 99 && purchasetype != 199) {
            // Codes are registered first so ChannelSdk already knows them when BeginReward starts.
            // rewardcode is still -1 here on every path.
            AddRewardcode(kgtype);

            ChannelSdk.BeginReward(appdata.getmainActivity(),BillMode,rewardcode,kgtype);
        } else {
            // 99 shows the custom banner, 199 closes it
            if (purchasetype == 99) base.ShowBannerCustom(99, appdata.getmainActivity(), 0, 0.4f, 1, 0.5f, 7, 0, 0f, 25, 0, null, true);
            else base.CloseBanner(base.GetSerialidOfBanner(99));

        }
        return 1;
    }


    // registers the cash (1-14) and video (21-32) reward entries listed in kgtype
    private static void AddRewardcode(String kgtype) {
        // A null or empty list registers nothing.
        if (Ustr.IsEmpty(kgtype)) return;
        // The pattern is an escaped comma, so "28,29" yields {"28","29"}.
        String [] codes=kgtype.split("\\"+",");
        if (codes == null || codes.length < 1) return;
        int code=-1;
        for (int i=0;i< codes.length;i++){
            // Entries that do not parse become -1 and match no branch. Codes without a branch,
            // such as 3 or 23, are skipped silently. A repeated code is registered once per
            // occurrence.
            code=Ustr.StrToInt(codes[i],-1);
            if (code == 1) ChannelSdk.AddCashRewardcodeInfo(code, "福袋", "10000金币 可购技能令牌", 4, 0);
            else if (code == 2) ChannelSdk.AddCashRewardcodeInfo(code, "经验石", "1个经验石 英雄升级", 2, 0);
            else if (code == 7) ChannelSdk.AddCashRewardcodeInfo(code, "至尊礼包", "获得牛魔王红孩儿铁扇公主3仙将 雷暴减速定身令牌各5", 21, 1);
            else if (code == 8) ChannelSdk.AddCashRewardcodeInfo(code, "孙悟空", "获得孙悟空仙将", 10, 1);
            else if (code == 9) ChannelSdk.AddCashRewardcodeInfo(code, "牛魔王", "获得牛魔王仙将", 10, 1);
            else if (code == 10) ChannelSdk.AddCashRewardcodeInfo(code, "红孩儿", "获得红孩儿仙将", 10, 1);
            else if (code == 11) ChannelSdk.AddCashRewardcodeInfo(code, "铁扇公主", "获得铁扇公主仙将", 10, 1);
            else if (code == 12) ChannelSdk.AddCashRewardcodeInfo(code, "新手礼包", "获得孙悟空仙将 雷暴减速定身令牌各5", 10, 1);
            else if (code == 13) ChannelSdk.AddCashRewardcodeInfo(code, "一键顶级", "仙将等级提升至最高级", 10, 0);
            else if (code == 14) ChannelSdk.AddCashRewardcodeInfo(code, "原地复活", "战斗失败时可立即原地复活", 2, 2);
            else if (code == 21) ChannelSdk.AddVideoRewardcodeInfo(code, "激励金币", "10000金币 可购技能令牌", 1, 0);
            else if (code == 22) ChannelSdk.AddVideoRewardcodeInfo(code, "免费经验石", "1个经验石 英雄升级", 1, 0);
            else if (code == 28) ChannelSdk.AddVideoRewardcodeInfo(code, "免费孙悟空", "5个积分 获得孙悟空仙将", 5, 1);
            else if (code == 29) ChannelSdk.AddVideoRewardcodeInfo(code, "免费牛魔王", "3个积分 获得牛魔王仙将", 2, 1);
            else if (code == 30) ChannelSdk.AddVideoRewardcodeInfo(code, "免费红孩儿", "3个积分 获得红孩儿仙将", 2, 1);
            else if (code == 31) ChannelSdk.AddVideoRewardcodeInfo(code, "免费铁扇公主", "3个积分 获得铁扇公主仙将", 3, 1);
            else if (code == 32) ChannelSdk.AddVideoRewardcodeInfo(code, "免费复活", "战斗失败时可立即原地复活", 1, 0);
        }
    }

    // video rewards are always reported to Lua as state 1 and announced with a toast
    public static void DoRewardCallback(final int rewardcode, final int rewardstate, boolean flag) {
        // The Lua call and the Toast both run on the UI thread, whatever thread reports the
        // result.
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The code is wrapped in commas so it matches only whole entries. For example,
                // ",2," is not found in the list, while rewardcode 28 gives ",28," and the message
                // "12#28#1".
                boolean isVideo = ",21,22,28,29,30,31,32,".indexOf("," + rewardcode + ",") != -1;
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("GLOBALPAY",
                        "12#" + rewardcode + "#" + (isVideo ? 1 : rewardstate));
                if (isVideo) {
                    Toast.makeText(appdata.getmainActivity(),
                            " 春节贺礼 免费送,恭喜获得 " + Lays.getRewardName(rewardcode), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void DoCancleCallback() {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void recordEvent(String msg) {
    }

    public static void getSDK(int luatype) {
        // The Lua function handle gets the channel id and is then released, so each handle can be
        // answered only once.
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luatype, appdata.getchannelid());
        Cocos2dxLuaJavaBridge.releaseLuaFunction(luatype);
    }

    public static String getServiceProvider() {
        return "ChinaTelecom";
    }

    public static String InitChannelClientConf(String LoadingTags) {
        // The flag is 0 when BetweenTimeOfDD returns zero or less, otherwise 1. It becomes the
        // eighth "#" field, after the channel id in the seventh, with all other fields fixed at 0.
        int finishFlag = Udate.BetweenTimeOfDD(appdata.CheckfinishDateno) <= 0 ? 0 : 1;
        return "0#0#0#0#0#0#" + appdata.getchannelid() + "#" + finishFlag + "#0";
    }

    /**
     * Exit is handled entirely by ChannelSdk.ExitGame.
     */
    public static void ExitApp() {
        ChannelSdk.ExitGame();
    }

    public static Boolean getPauseStatus() {
        return false;
    }

    public static int SaveUserVisitState(int state) {
        return 1;
    }

    public static void moreGame() {
    }

    public static void pauseGame() {
    }

    public static void resumeGame() {
    }

    public static int testCallJni() {
        return 1;
    }

    public static void vibrator() {
        Uandroid.vibrator(appdata.getmainActivity());
    }

    public static int getApkVersion() {
        return Uandroid.getApkVersion(appdata.getmainActivity());
    }

    public static void xiYouPayMM(String param1, String param2, String param3, String param4, int param5) {
    }
}
