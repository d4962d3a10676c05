/*
 * Acts as the game in a Robolectric run: it sets up appdata and the UC SDK and marks a source
 * ready. It then opens the reward list twice, tapping a different entry each time. After each step
 * it prints the new messages logged under the Lua bridge tag.
 */
package com.welvolin.tools;

import android.app.Activity;

import com.umeng.commsdk.srtx.datas.appdata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the game's part, as its Activity and Lua code would: starts the SDK, then makes a few
 * Lua calls and prints what reaches the Lua bridge. Run: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * Count of bridge log lines already printed, so each printLua shows only lines added since the
     * previous call.
     */
    private int printed = 0;

    private void printLua() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge");
        for (; printed < items.size(); printed++) System.out.println("  Lua <- " + items.get(printed).msg);
    }

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        appdata.SetAppdata(activity, "1001", "uc", 20200101, 0);
        ChannelSdk.InitSdk(activity);
        // Set after InitSdk so the reward list below has a ready source.
        appdata.SupportFsidxList = "1000"; // the ad engine has loaded its first source

        System.out.println("ShowPurchase_lua(12, 0, 0, \"21,1\"), pick 21 (a video reward)");
        SdkManager.ShowPurchase_lua(12, 0, 0, "21,1");
        // Rows follow the order of the code string, so item 0 is code 21 and item 1 is code 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        printLua();
        System.out.println("ShowPurchase_lua(12, 0, 0, \"21,1\"), pick 1 (a UC payment of 4.00)");
        SdkManager.ShowPurchase_lua(12, 0, 0, "21,1");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        printLua();
        System.out.println("getSDK(5)");
        SdkManager.getSDK(5);
        printLua();
        // Ends with the client conf string Lua would receive for this setup.
        System.out.println("InitChannelClientConf(\"\") returns " + SdkManager.InitChannelClientConf(""));
    }
}
