package com.welvolin.tools;

import android.app.AlertDialog;

import com.ameng.autolayout.RewardLayout.init.Lays;
import com.umeng.commsdk.srtx.datas.appdata;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import cn.uc.gamesdk.UCGameSdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Purchases and rewards from Lua and JNI, the chooser, UC payments, the registry. */
public class RewardTest extends GameTestBase {

    /**
     * The latest pay call's parameters; with nothing logged since setup, get(-1) throws, so call
     * it only after a pay.
     */
    private static String ucPay() {
        java.util.List<String> calls = logs("UCGameSdk");
        return calls.get(calls.size() - 1);
    }

    @Test
    public void chooserListsItemsAndEachPickReachesLua() {
        // Returns 1 once the chooser is open; its two rows follow the codes 21 and 1 in the
        // string, as the picks below show.
        assertEquals(1, SdkManager.ShowPurchase_lua(12, 0, 0, "21,1"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("激励金币  10000金币 可购技能令牌", dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog).clickOnItem(0);
        assertEquals(Collections.singletonList("GLOBALPAY(12#21#1)"), lua());
        assertEquals(" 春节贺礼 免费送,恭喜获得 激励金币", ShadowToast.getTextOfLatestToast());

        SdkManager.ShowPurchase(12, 0, 0, "21,1");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(ucPay().contains("order_amount=4.00"));
        assertTrue(ucPay().contains("product_name=福袋"));
        assertEquals("GLOBALPAY(12#1#-1)", lua().get(1));

        SdkManager.ShowPurchase_lua(12, 0, 0, "21,1");
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // Cancelling sends nothing, so the count stays at 2.
        assertEquals(2, lua().size());
    }

    @Test
    public void purchaseTypesFromLua() {
        assertEquals(0, SdkManager.ShowPurchase_lua(15, 0, 0, "1"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Collections.emptyList(), lua());

        // An empty code string still opens a chooser, filled with a default list.
        SdkManager.ShowPurchase_lua(12, 0, 0, "");
        assertEquals("经验石  1个经验石 英雄升级", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(1));

        SdkManager.ShowPurchase_lua(11, 0, 0, "1"); // no list: the interstitial for code -1
        assertEquals(Collections.singletonList("GLOBALPAY(12#-1#1)"), lua());
    }

    @Test
    public void singleRewardsFromJni() {
        JavaInterface.pay(3, 1);
        assertTrue(ucPay().contains("order_amount=1.00"));
        assertTrue(ucPay().contains("product_name=巨大金币堆"));
        JavaInterface.showVideoAd(5);
        JavaInterface.showRewardAd(3);
        // showVideoAd(5) reached Lua as code 2005 and showRewardAd(3) as 1003; these lookups
        // confirm their kinds.
        assertEquals(0, Lays.getRewardType(2005)); // video
        assertEquals("巨大金币堆", Lays.getRewardName(1003));
        JavaInterface.showAdScreen(0);
        JavaInterface.showAdScreen(3);
        assertEquals(Arrays.asList("GLOBALPAY(12#3#-1)", "GLOBALPAY(12#2005#1)", "GLOBALPAY(12#1003#1)",
                "GLOBALPAY(12#-1#1)", "GLOBALPAY(12#-1#1)"), lua());
        assertEquals(1, JavaInterface.showRewardVideo());

        // Setting the check date to today stops the screen ad (no new Lua call) and makes
        // showRewardVideo answer 0 instead of 1.
        appdata.CheckfinishDateno = dayFromToday(0);
        JavaInterface.showAdScreen(3);
        assertEquals(5, lua().size());
        assertEquals(0, JavaInterface.showRewardVideo());
        assertEquals("小金币堆", JavaInterface.get_mall_item(0));
        // An index with no item gives the fallback name.
        assertEquals("未知计费", JavaInterface.get_mall_item(13));
    }

    @Test
    public void paidPaymentReachesLua() {
        UCGameSdk.defaultSdk().setPaid(true);
        try {
            JavaInterface.pay(4, 2);
        } finally {
            UCGameSdk.defaultSdk().setPaid(false);
        }
        assertEquals(Collections.singletonList("GLOBALPAY(12#4#1)"), lua());
    }

    @Test
    public void registryKeepsKindsNamesAndPrices() {
        ChannelSdk.AddCashRewardcodeInfo(501, "cash", "d", 6, 0);
        ChannelSdk.AddFreeRewardcodeInfo(502, "free", "d", 1, 0);
        ChannelSdk.AddVideoRewardcodeInfo(503, "video", "d", 1, 0);
        assertEquals(2, Lays.getRewardType(501));
        assertEquals(1, Lays.getRewardType(502));
        assertEquals(0, Lays.getRewardType(503));
        assertEquals(-1, Lays.getRewardType(504));
        assertEquals("cash", Lays.getRewardName(501));
        assertEquals(6, Lays.getRewardPrice(501));
        // Adding an existing code again replaces its kind.
        ChannelSdk.AddVideoRewardcodeInfo(501, "now video", "d", 1, 0);
        assertEquals(0, Lays.getRewardType(501));

        ChannelSdk.BeginReward(null, 0, 502, ""); // a free item runs the ad
        assertEquals(Collections.singletonList("GLOBALPAY(12#502#1)"), lua());
    }
}
