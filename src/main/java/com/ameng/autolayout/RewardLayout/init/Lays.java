/*
 * Keeps a static registry of reward codes, each with a type, name, description and count. The
 * three Add*RewardcodeInfo methods fill it, and the getters read it back, answering -1, "" or 0
 * for a code never registered. ShowRewardList turns a comma-separated code string into an
 * AlertDialog list. A tap passes the chosen code to the CKLisenter; the cancel button or any other
 * cancel reaches the CancleLisenter. The listener from the latest ShowRewardList call is kept for
 * GetCKLisenter.
 */
package com.ameng.autolayout.RewardLayout.init;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ameng.autolayout.RewardLayout.interfaces.CKLisenter;
import com.ameng.autolayout.RewardLayout.interfaces.CancleLisenter;
import com.umeng.commsdk.srtx.utils.Ustr;

import java.util.HashMap;

/**
 *奖励项的登记及选择列表
 */
public class Lays {

    /**奖励类型：0视频 1免费 2计费，未登记为-1*/
    private static final int VIDEO = 0;
    private static final int FREE = 1;
    private static final int CASH = 2;

    private static class RewardItem {
        int type;
        String name;
        String desc;
        int count;//计费项为价格
    }

    /**
     * Keyed by reward code; registering the same code again replaces the earlier item.
     */
    private static final HashMap<Integer, RewardItem> Items = new HashMap<>();
    /**
     * Overwritten on every ShowRewardList call, even one that ends in cancel, so GetCKLisenter
     * returns only the most recent listener.
     */
    private static CKLisenter lastCKLisenter = null;

    /**
     * Shared by the three public registrars, which differ only in the type they pass.
     */
    private static void AddRewardcodeInfo(int type, int rewardcode, String itemname, String itemdesc, int count) {
        RewardItem item = new RewardItem();
        item.type = type;
        item.name = itemname;
        item.desc = itemdesc;
        item.count = count;
        Items.put(rewardcode, item);
    }

    public static void AddCashRewardcodeInfo(int rewardcode, String itemname, String itemdesc, int count, int showmode) {
        AddRewardcodeInfo(CASH, rewardcode, itemname, itemdesc, count);
    }

    public static void AddFreeRewardcodeInfo(int rewardcode, String itemname, String itemdesc, int count, int showmode) {
        AddRewardcodeInfo(FREE, rewardcode, itemname, itemdesc, count);
    }

    public static void AddVideoRewardcodeInfo(int rewardcode, String itemname, String itemdesc, int count, int showmode) {
        AddRewardcodeInfo(VIDEO, rewardcode, itemname, itemdesc, count);
    }

    public static int getRewardType(int rewardcode) {
        RewardItem item = Items.get(rewardcode);
        // -1 marks an unregistered code and cannot clash with the types 0 to 2.
        return item == null ? -1 : item.type;
    }

    public static String getRewardName(int rewardcode) {
        RewardItem item = Items.get(rewardcode);
        return item == null ? "" : item.name;
    }

    public static int getRewardPrice(int rewardcode) {
        RewardItem item = Items.get(rewardcode);
        // Returns count for every type, so a free or video item yields its count here.
        return item == null ? 0 : item.count;
    }

    public static CKLisenter GetCKLisenter() {
        return lastCKLisenter;
    }

    /**列出codes（逗号分隔）中的各项，点选时回调onClick，取消时回调onCancle*/
    public static void ShowRewardList(Activity act, String codes, final CKLisenter ck, final CancleLisenter cancle) {
        lastCKLisenter = ck;
        String[] list = codes.split(",");
        final int[] rewardcodes = new int[list.length];
        String[] names = new String[list.length];
        for (int ii = 0; ii < list.length; ii++) {
            // An entry that is not a number after trimming becomes -1 but still gets a row; for
            // example "21, x" gives the codes {21, -1}.
            rewardcodes[ii] = Ustr.StrToInt(list[ii], -1);
            RewardItem item = Items.get(rewardcodes[ii]);
            // With only 21 registered, "21,1" lists "name  desc" for 21 and then the bare text
            // "1".
            names[ii] = item == null ? list[ii].trim() : item.name + "  " + item.desc;
        }
        new AlertDialog.Builder(act)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, and it matches rewardcodes because names and
                        // codes were filled in the same order.
                        ck.onClick(rewardcodes[which]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() rather than dismiss() makes the OnCancelListener below fire, so
                        // the button ends the same way as the back key.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // cancle may be null; cancelling then reports nothing.
                        if (cancle != null) cancle.onCancle();
                    }
                })
                .show();
    }
}
