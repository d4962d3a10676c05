/*
 * Covers the UC channel's SDK start and the exit paths chosen by ad readiness and by channel. Also
 * covers the values Lua asks SdkManager for and the ad-key helpers of other channels. Calls to the
 * UC SDK are read back from the "UCGameSdk" log tag, and Lua calls from lua().
 */
package com.welvolin.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.service.base;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The UC SDK's start, the game's exit, Lua queries, other channels' ads. */
public class ChannelTest extends GameTestBase {

    @Test
    public void initSdkRegistersTheUcReceiver() {
        // Clearing the receiver first shows that InitSdk is what registers it.
        ucsdkSupport.ucreceiver = null;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ChannelSdk.InitSdk(activity);
        assertNotNull(ucsdkSupport.ucreceiver);
        // The landscape request appears as orientation=LANDSCAPE in the logged initSdk parameters.
        assertEquals(Collections.singletonList("initSdk {gameParams=gameId=0 orientation=LANDSCAPE}"), logs("UCGameSdk"));
    }

    @Test
    public void exitWithNoAdSourceGoesThroughTheUcExit() {
        appdata.SupportFsidxList = "0000";
        // With no ready source, the exit goes straight through UC's exit and finishes the
        // activity.
        SdkManager.ExitApp();
        assertEquals(Collections.singletonList("exit"), logs("UCGameSdk"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitWithAnAdSourceShowsTheExitAdFirst() {
        JavaInterface.ExitApp();
        // With a source ready, ad 98 is shown before the exit.
        assertTrue(logs("ibooster").get(0).contains("showid=98 showtype=0"));
        assertTrue(activity.isFinishing()); // the delayed System.exit is left unrun
    }

    @Test
    public void exitPerChannel() {
        appdata.SupportFsidxList = "0000";
        // On a fresh Activity for each channel: oppo leaves it running, m4399 finishes it after a
        // delay, another channel finishes it and kills the process, and huawei only finishes it.
        assertFalse(exitOn("oppo").isFinishing());
        Activity m4399 = exitOn("m4399");
        assertFalse(m4399.isFinishing());
        // Advancing the main looper 50 ms runs m4399's delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(m4399.isFinishing());
        assertTrue(exitOn("other").isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Cleared so that the huawei check sees only its own effect.
        ShadowProcess.clearKilledProcesses();
        assertTrue(exitOn("huawei").isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid())); // huawei only finishes
        // No channel here calls into the UC SDK.
        assertEquals(Collections.emptyList(), logs("UCGameSdk"));
    }

    /**
     * Reconfigures appdata for the channel on a new Activity, so each exit acts on its own
     * Activity.
     */
    private Activity exitOn(String channel) {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        appdata.SetAppdata(act, "1001", channel, 20200101, 0);
        ChannelSdk.ExitGame();
        return act;
    }

    @Test
    public void luaQueries() {
        SdkManager.getSDK(5);
        // getSDK(5) calls a Lua function named 5 with the channel and then releases it.
        assertEquals(Arrays.asList("function 5(uc)", "release function 5"), lua());
        assertEquals("0#0#0#0#0#0#uc#1#0", SdkManager.InitChannelClientConf(""));
        appdata.CheckfinishDateno = dayFromToday(3);
        // Inside the check period the eighth field drops from 1 to 0.
        assertEquals("0#0#0#0#0#0#uc#0#0", SdkManager.InitChannelClientConf(""));
        SdkManager.vibrator();
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals(1, SdkManager.getApkVersion());
    }

    @Test
    public void otherChannelsAdKeys() {
        // Index 0 gives "0"; every other index, including -1, gives "".
        assertEquals("0", MiAdvSupport.GetAppKeyinfo(0));
        assertEquals("", MiAdvSupport.GetAppKeyinfo(1));
        assertEquals("", MiAdvSupport.GetAppKeyinfo(-1));
        assertEquals("0", M4399AdvSupport.GetAppKeyinfo(0));
        M4399AdvSupport.M4399AdvShow("0");
        // M4399AdvShow runs MiAdvSupport's empty show, so no show entry is stored.
        assertTrue(base.SerialParaMap.isEmpty());
    }
}
