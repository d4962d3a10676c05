/*
 * Tests base's show entry points: each stores its parameters under a fresh serial id and reports
 * to the listener, and the lines under the "ibooster" tag show what reached the engine. The tests
 * also cover refused shows, banner rects, closing a banner from Lua, and EgretInterface dropping
 * repeated calls.
 */
package com.umeng.commsdk.srtx;

import android.graphics.Rect;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.datas.cbddatas;
import com.umeng.commsdk.srtx.service.InitViewLaypara;
import com.umeng.commsdk.srtx.service.base;
import com.welvolin.tools.EgretInterface;
import com.welvolin.tools.GameTestBase;
import com.welvolin.tools.SdkManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

/** Shows handed to the ad engine, banners, look-ups and Egret's throttle. */
public class AdShowTest extends GameTestBase {

    @Test
    public void showsReachTheEngineAndTheListenerHearsBack() {
        int splash = base.ShowSplash(5, 1, listener, true, 7);
        int video = base.ShowVideo(6, 8, 1, listener, true);
        int inner = base.ShowInner(7, activity, 1, null, true);
        // The stored JSON keeps the show id, nc and reward code of the splash call.
        JSONObject obj = base.GetSerialObj(splash);
        assertEquals(5, obj.optInt("showid"));
        assertEquals(1, obj.optInt("nc"));
        assertEquals(7, obj.optInt("rewardcode"));
        // A video show is stored with showtype 2.
        assertEquals(2, base.GetSerialObj(video).optInt("showtype"));
        assertEquals(0, base.GetSerialObj(inner).optInt("nc"));
        // The inner show records nc 0 and stores NullCBLisenter in place of the null listener it
        // was given.
        assertSame(cbddatas.NullCBLisenter, base.GetSerialObj(inner).opt("userlistener"));
        // Only two completions are heard because the inner show's listener is the empty one.
        assertEquals(Arrays.asList("complete", "complete"), heard);
        assertEquals(Arrays.asList("ShowView serialid=" + splash + " showid=5 showtype=0 rect=null",
                "ShowView serialid=" + video + " showid=6 showtype=2 rect=null",
                "ShowView serialid=" + inner + " showid=7 showtype=1 rect=null"), logs("ibooster"));
        // An unknown serial id yields null, a case refutils.ShowView handles.
        assertNull(base.GetSerialObj(-5));
    }

    @Test
    public void showsAreRefusedWithNoSourceInTheCheckPeriodOrWithNoEngine() {
        appdata.SupportFsidxList = "0000";
        // With no ready source a show returns -1 and reports an error.
        assertEquals(-1, base.ShowSplash(5, 1, listener, true, -1));
        appdata.SupportFsidxList = "1000";
        appdata.CheckfinishDateno = dayFromToday(1);
        // Inside the check period a show is refused as well, even though a source is ready.
        assertEquals(-1, base.ShowVideo(6, -1, 1, listener, true));
        assertEquals(Arrays.asList("error", "error"), heard);

        appdata.CheckfinishDateno = 20200101;
        appdata.mainClassloader = new ClassLoader(null) {}; // the engine can't be loaded
        // The show still gets a positive serial id; the failed engine call arrives as a third
        // error.
        assertTrue(base.ShowInner(7, activity, 1, listener, true) > 0);
        assertEquals(Arrays.asList("error", "error", "error"), heard);
    }

    @Test
    public void bannersHandOnTheirRectsAndCloseByLua() {
        int bottom = base.ShowBannerStand(99, activity, 0, 1, 30, listener, true);
        int mid = base.ShowBannerStand(98, activity, 1, 1, 5, listener, true);
        int top = base.ShowBannerStand(97, activity, 2, 1, 30, listener, true);
        // Positions 0, 1 and 2 store the bottom, middle and top rects from InitViewLaypara.
        assertEquals(InitViewLaypara.GetRectOfBottomBanner(activity), base.GetSerialObj(bottom).opt("rect"));
        assertEquals(InitViewLaypara.GetRectOfMidBanner(activity), base.GetSerialObj(mid).opt("rect"));
        assertEquals(InitViewLaypara.GetRectOfTopBanner(activity), base.GetSerialObj(top).opt("rect"));
        assertEquals(30, base.GetSerialObj(bottom).optInt("interval"));
        // The middle banner's 5 is stored as 0, while the others keep 30.
        assertEquals(0, base.GetSerialObj(mid).optInt("interval"));
        int custom = base.ShowBannerCustom(96, activity, 0, 0.5f, 5, 2f, 6.4f, -1, -3f, 25, 1, listener, true);
        // alignments clamped to 2 and 0, offsets to 1 and 0
        assertEquals(new Rect(160, 0, 320, 45), base.GetSerialObj(custom).opt("rect"));
        // A null Activity gives -1 and the only error heard.
        assertEquals(-1, base.ShowBannerStand(99, null, 0, 1, 30, listener, true));
        assertEquals(Collections.singletonList("error"), heard); // banners stay up

        // Clearing SerialParaMap first means GetSerialidOfBanner can find only the banner that
        // ShowPurchase_lua opens for 99.
        base.SerialParaMap.clear();
        SdkManager.ShowPurchase_lua(99, 0, 0, "");
        int serialid = base.GetSerialidOfBanner(99);
        assertTrue(serialid > 0);
        // A code with no open banner returns -1.
        assertEquals(-1, base.GetSerialidOfBanner(5));
        // Code 199 closes the banner opened for 99, as the engine's CloseBanner line for that
        // serial id shows.
        SdkManager.ShowPurchase_lua(199, 0, 0, "");
        assertTrue(logs("ibooster").contains("CloseBanner serialid=" + serialid + ": closed"));
    }

    @Test
    @Config(qualifiers = "ldpi")
    public void tooSmallCustomBannerIsRefused() {
        // At ldpi density a 0.1 width fraction is too small, so nothing is stored and an error is
        // heard.
        assertEquals(-1, base.ShowBannerCustom(96, activity, 0, 0.1f, 0, 0, 6.4f, 0, 0, 25, 1, listener, true));
        assertEquals(Collections.singletonList("error"), heard);
        assertTrue(base.SerialParaMap.isEmpty());
    }

    @Test
    public void egretShowsThenDropsCallsInsideItsWindowOrCheckPeriod() {
        // Inside the check period ShowAdv stores nothing.
        appdata.CheckfinishDateno = dayFromToday(1);
        EgretInterface.ShowAdv(0);
        EgretInterface.ShowAdv(1);
        assertTrue(base.SerialParaMap.isEmpty());
        appdata.CheckfinishDateno = 20200101;
        EgretInterface.ShowAdv(0);
        EgretInterface.ShowAdv(0);
        EgretInterface.ShowAdv(1);
        EgretInterface.ShowAdv(1);
        // Of each repeated pair only the first makes a show, which leaves two entries.
        assertEquals(2, base.SerialParaMap.size());
        // The 0 call reached the engine as show 12, and the 1 call opened banner 99.
        assertTrue(logs("ibooster").get(0).endsWith("showid=12 showtype=0 rect=null"));
        assertTrue(base.GetSerialidOfBanner(99) > 0);
    }
}
