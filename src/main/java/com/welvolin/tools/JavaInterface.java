package com.welvolin.tools;

import com.umeng.commsdk.srtx.datas.appdata;

public class JavaInterface {

    private static long prebigtime = 0;
    private static int bigtimes = 0;

    private static long presmalltime = 0;

    public static int ExitApp() {
        ChannelSdk.ExitGame();
        return 0;
    }

    private static void AddRewardcode(int type, int count) {
    	// Codes 0 to 899 are cash items named by get_mall_item. Codes 901 to 1999 are video
    	// rewards, and only 1000 to 1007 get an entry. Codes above 1999 get a placeholder entry.
    	// 900 and negative codes register nothing.
    	if( type>-1 && type<900 ){ ChannelSdk.AddCashRewardcodeInfo( type,get_mall_item(type), get_mall_item(type), count, 0);
    	}else if( type>900&&type<2000 ){
            if (type == 1000) {
                ChannelSdk.AddVideoRewardcodeInfo(type, "小金币堆", "200金币", 1, 0);
            } else if (type == 1001) {
                ChannelSdk.AddVideoRewardcodeInfo(type, "中金币堆", "1800金币", 2, 0);
            } else if (type == 1002) {
                ChannelSdk.AddVideoRewardcodeInfo(type, "大金币堆", "6000金币", 4, 0);
            } else if (type == 1003) {
                ChannelSdk.AddVideoRewardcodeInfo(type, "巨大金币堆", "18000金币", 8, 0);
            } else if (type == 1004) {
                ChannelSdk.AddVideoRewardcodeInfo(type, "小纸币堆", "20纸币", 1, 0);
            } else if (type == 1005) {
                ChannelSdk.AddVideoRewardcodeInfo(type, "中纸币堆", "180纸币", 2, 0);
            } else if (type == 1006) {
                ChannelSdk.AddVideoRewardcodeInfo(type, "大纸币堆", "600纸币", 4, 0);
            } else if (type == 1007) {
                ChannelSdk.AddVideoRewardcodeInfo(type, "巨大纸币堆", "1800纸币", 8, 0);
            }
    	}else if( type>1999 ){
                ChannelSdk.AddVideoRewardcodeInfo(type, "aa", "aa", 1, 0);
        }
    }

    public static int showAdScreen(int type) {
        if (type == 3) {
            if (ChannelSdk.IsInCheckDate() == true) return 1;
            // At most one reward start per 30 s. Calls inside the window, or during the check
            // period, still return 1.
            if ((System.currentTimeMillis() - prebigtime > 30000) == true) {
                bigtimes++;
                prebigtime = System.currentTimeMillis();
                if (bigtimes % 5 == 4) {
                    ChannelSdk.BeginReward(appdata.getmainActivity(), ChannelSdk.IssupportPay, -1, "");
                } else {
                    ChannelSdk.BeginReward(appdata.getmainActivity(), ChannelSdk.IssupportPay, -1, "");
                }
            }
        } else {
            // The type == 3 test is always false here, so this branch always passes showmode 11.
            ChannelSdk.BeginReward(appdata.getmainActivity(), (type == 3) ? ChannelSdk.IssupportPay : 11, -1, "" );
        }
        return 1;
    }

    public static int showRewardVideo() {
        return (true == ChannelSdk.IsInCheckDate()) ? 0 : 1;
    }

    public static int showPayInfo()  {
        return 1;
    }


    public static native void videoCallBack(int msg);


    public static native void rewardCallBack(int msg);

    public static native void nativeCallBack(int msg);

    public static void DoCancleCallback(){
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    // codes below 1000 are purchases, below 2000 rewards, the rest videos
    public static void DoRewardCallback(final int rewardcode, final int rewardstate,final boolean delayflag) {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	// Negative codes, such as the -1 from showAdScreen, trigger no native callback.
            	if( rewardcode>=0 ) {
                    if (rewardcode < 1000) nativeCallBack(rewardstate);
                    else if (rewardcode < 2000) rewardCallBack(rewardstate);
                    else videoCallBack(rewardstate);
				}
            }
        });
    }

    public static int showVideoAd(int resourceID) {
        // Offset 2000 routes the result to videoCallBack; resourceID 5 gives 2005.
        int rewardcode = 2000+resourceID;
        AddRewardcode( rewardcode, 1);
        ChannelSdk.BeginReward(appdata.getmainActivity(), 2, rewardcode , "" );
        return 0;
    }

    public static int showRewardAd(int resourceID) {
        // Offset 1000 routes the result to rewardCallBack; resourceID 3 gives 1003. A resourceID
        // above 999 crosses into the video range.
        int rewardcode = 1000+resourceID;
        AddRewardcode( rewardcode, 1);
        ChannelSdk.BeginReward(appdata.getmainActivity(), 2, rewardcode , "" );
        return 0;
    }


    /**
     * resourceID is used unchanged, so it must stay below 1000 to reach nativeCallBack. Showmode 4
     * makes BeginReward call DoReward directly for reward types other than 0, 1 and 2.
     */
    public static int pay(int resourceID, int number) {
        AddRewardcode( resourceID, number );
        ChannelSdk.BeginReward(appdata.getmainActivity(), 4, resourceID , "" );
        return 0;
    }

    public static void DoCallback(final int rewardcode, final int rewardstate,final boolean delayflag) {
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public static String get_mall_item(int resourceId) {
        String itemname = "未知计费";
        // resourceId is zero-based: 0 maps to item 1. Ids outside 0 to 12 get the fallback name.
        int itemid =  resourceId+1;
        if(itemid==1){itemname = "小金币堆";}
        else if(itemid==2){itemname = "中金币堆";}
        else if(itemid==3){itemname = "大金币堆";}
        else if(itemid==4){itemname = "巨大金币堆";}
        else if(itemid==5){itemname = "小纸币堆";}
        else if(itemid==6){itemname = "中纸币堆";}
        else if(itemid==7){itemname = "大纸币堆";}
        else if(itemid==8){itemname = "巨大纸币堆";}
        else if(itemid==9){itemname = "小蜂礼包";}
        else if(itemid==10){itemname = "英雄组合礼包";}
        else if(itemid==11){itemname = "黄金搭档";}
        else if(itemid==12){itemname = "一键顶级";}
        else if(itemid==13){itemname = "解锁技能";}
        return itemname;
    }

}
