/*
 * Tests start from the state GameTestBase prepares, which the first test's asserts spell out: a
 * "uc" game with version 1 and a check date already past. They cover SetAppdata and sdkconf load
 * types, values that persist across restarts, the queries over appBaseInfo, the support lists and
 * the check date, serial ids and logging, and FsEvent's mapping from callback names to event
 * types.
 */
package com.umeng.commsdk.srtx;

import com.umeng.commsdk.srtx.datas.FsEvent;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.datas.sdkconf;
import com.welvolin.tools.ChannelSdk;
import com.welvolin.tools.GameTestBase;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.*;

/** The SDK's setup, stored values, state and ad event names. */
public class AdLayerStateTest extends GameTestBase {

    @Test
    public void setAppdataFillsTheGameAndLoadStates() {
        assertEquals("Welvolin Game", appdata.Gamename);
        assertEquals("com.ameng.autolayout.library", appdata.Packagename);
        assertEquals("uc", appdata.Channelid);
        assertEquals(1, appdata.Versioncode);
        assertEquals(20200101, appdata.CheckfinishDateno);
        assertFalse(appdata.mustshow);
        // the engine stand-in loads, the next two classes are absent, "000" is never loaded
        assertEquals(4, sdkconf.GetSdknum());
        // The four dex load types are joined into one string so all slots are checked at once.
        assertEquals("0113", "" + sdkconf.GetSdkDexLoadType(0) + sdkconf.GetSdkDexLoadType(1)
                + sdkconf.GetSdkDexLoadType(2) + sdkconf.GetSdkDexLoadType(3));
        assertEquals(3, sdkconf.GetSdkResLoadType(0)); // "101" allows no res loading
        assertEquals(1, sdkconf.GetSdkResLoadType(1));
        // An index beyond the configured SDKs answers 3, like the unloaded last slot.
        assertEquals(3, sdkconf.GetSdkDexLoadType(9));

        // With "9902" and " UC", mustshow turns on and logtype becomes 8, while the channel is
        // still normalised to "uc"; 2020 has only four digits, so the earlier check date stays.
        appdata.SetAppdata(activity, "9902", " UC", 2020, 0);
        assertTrue(appdata.mustshow);
        assertEquals(8, appdata.logtype);
        assertEquals("uc", appdata.Channelid);
        assertEquals(20200101, appdata.CheckfinishDateno); // not eight digits: kept
    }

    @Test
    public void storedValuesAreKeptAcrossStarts() {
        // Passing true stores 5 so the next SetAppdata reads it back; with false the 7 is not kept
        // and the restart still gives 5.
        appdata.setsdkversionid(5, true);
        appdata.SetAppdata(activity, "1001", "uc", 20200101, 0);
        assertEquals(5, appdata.sdkversionid);
        appdata.setsdkversionid(7, false);
        appdata.SetAppdata(activity, "1001", "uc", 20200101, 0);
        assertEquals(5, appdata.sdkversionid);

        ChannelSdk.setDBValue(activity, "k", "v1");
        assertEquals("v1", ChannelSdk.getDBValue(activity, "k"));
        // A blank value reads back as "", and a null Context also yields "" instead of throwing.
        ChannelSdk.setDBValue(activity, "k", "  ");
        assertEquals("", ChannelSdk.getDBValue(activity, "k"));
        assertEquals("", ChannelSdk.getDBValue(null, "k"));
    }

    @Test
    public void stateAnswersFromSettingsAndLists() throws Exception {
        // IsneedUpdateSdk follows the uf flag in appBaseInfo: "1" answers true and "0" false.
        appdata.appBaseInfo = new JSONObject().put("sv", "3").put("uf", "1");
        assertTrue(appdata.IsneedUpdateSdk());
        appdata.appBaseInfo.put("uf", "0");
        assertFalse(appdata.IsneedUpdateSdk());
        // Reset so the remaining asserts run against an empty appBaseInfo.
        appdata.appBaseInfo = new JSONObject();

        appdata.SupportFsList = "1300#1100#2301#12";
        appdata.DeleSupportFsList(3); // the 2nd of four digits is the ad type
        // "1300" and "2301", whose second digit is 3, are dropped, and so is "12", leaving only
        // "1100".
        assertEquals("1100", appdata.SupportFsList);
        // Only an entry still in the list is usable; a removed or short one is not.
        assertTrue(appdata.IsCanUseShowidx("1100"));
        assertFalse(appdata.IsCanUseShowidx("1300"));
        assertFalse(appdata.IsCanUseShowidx("11"));

        // A single 1 in the index list satisfies both queries; all zeros or a non-numeric list
        // answer false.
        appdata.SupportFsidxList = "0010";
        assertTrue(appdata.FsisReadying());
        assertTrue(appdata.IsSupportTFs());
        appdata.SupportFsidxList = "0000";
        assertFalse(appdata.FsisReadying());
        assertFalse(appdata.IsSupportTFs());
        appdata.SupportFsidxList = "x";
        assertFalse(appdata.IsSupportTFs());

        assertFalse(appdata.IsInChecking());
        // The check period includes its end date and is over the day after, matching
        // BetweenTimeOfDD's 0 and positive results.
        appdata.CheckfinishDateno = dayFromToday(0);
        assertTrue(appdata.IsInChecking());
        appdata.CheckfinishDateno = dayFromToday(-1);
        assertFalse(appdata.IsInChecking());
        appdata.CheckfinishDateno = 0; // no date: long past
        assertFalse(appdata.IsInChecking());

        assertTrue(appdata.IsOfficial());
        assertTrue(appdata.IsNewer());
        // Once a posstate value is stored, the game no longer counts as new.
        ChannelSdk.setDBValue(activity, "posstate", "12345");
        assertFalse(appdata.IsNewer());

        // Each call hands out the next id, one above the last.
        int id = appdata.getSerialID();
        assertEquals(id + 1, appdata.getSerialID());

        // A level-2 log without force is dropped; forced, it appears with the 提醒 prefix, and
        // logerr writes with 错误 and " err=".
        appdata.ShowLog(2, "dropped", false);
        appdata.ShowLog(2, "forced", true);
        appdata.logerr("failed");
        assertEquals(java.util.Arrays.asList("fsbug_提醒: forced", "fsbug_错误:  err=failed"), logs("fsbug"));
    }

    @Test
    public void adEventNames() {
        // Ad callback names map onto FsEvent types; names outside the table, such as
        // onVideoComplete, give UndefineEvent.
        assertEquals(FsEvent.ERROR, FsEvent.GetMethodEventtype("onNoAD"));
        assertEquals(FsEvent.RECEIVEDATA, FsEvent.GetMethodEventtype("onADLoaded"));
        assertEquals(FsEvent.BEGINSHOW, FsEvent.GetMethodEventtype("onAdShow"));
        assertEquals(FsEvent.ONCLICK, FsEvent.GetMethodEventtype("onAdClicked"));
        assertEquals(FsEvent.ONClOSE, FsEvent.GetMethodEventtype("onAdSkip"));
        assertEquals(FsEvent.REWARD, FsEvent.GetMethodEventtype("onReward"));
        assertEquals(FsEvent.UndefineEvent, FsEvent.GetMethodEventtype("onVideoComplete"));
        assertTrue(FsEvent.IsSpecialMethod("onRenderSuccess"));
        assertFalse(FsEvent.IsSpecialMethod("onAdShow"));
        assertEquals("Click Event", FsEvent.GetEventStr(FsEvent.ONCLICK));
        // RECEIVEDATA's label is "Begin Event", and an unknown state reads "Undefine Event".
        assertEquals("Begin Event", FsEvent.GetEventStr(FsEvent.RECEIVEDATA));
        assertEquals("Undefine Event", FsEvent.GetEventStr(FsEvent.UnEffectState));
        // ONCLICK counts as an end event; BEGINSHOW is recorded and UndefineEvent is not.
        assertTrue(FsEvent.IsEndEvent(FsEvent.ONCLICK));
        assertTrue(FsEvent.IsNeedRecordEvent(FsEvent.BEGINSHOW));
        assertFalse(FsEvent.IsNeedRecordEvent(FsEvent.UndefineEvent));
    }
}
