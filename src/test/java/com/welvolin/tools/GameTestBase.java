/*
 * Puts every Robolectric test at the same start: debug off, no serial entries, a fresh Activity
 * passed to SetAppdata and InitSdk, then an empty log. Tests read their results back through logs,
 * lua and heard.
 */
package com.welvolin.tools;

import android.app.Activity;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.base;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A game's start, as the example makes it: SetAppdata, InitSdk and one ad source ready. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected Activity activity;
    /**
     * Callbacks in arrival order; JUnit builds a new instance per test, so each test starts with
     * it empty.
     */
    protected final List<String> heard = new ArrayList<>();
    protected final CBLisenter listener = new CBLisenter() {
        public void onError() { heard.add("error"); }
        public void onUnComplete() { heard.add("uncomplete"); }
        public void onComplete() { heard.add("complete"); }
    };

    @Before
    public void startGame() {
        appdata.setDebugMode(false);
        // Static, so entries from an earlier test would otherwise stay.
        base.SerialParaMap.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        appdata.SetAppdata(activity, "1001", "uc", 20200101, 0);
        ChannelSdk.InitSdk(activity);
        appdata.SupportFsidxList = "1000";
        // Cleared last so that setup's own logging, such as initSdk, is not seen by the tests.
        ShadowLog.clear();
    }

    /** The messages logged under a tag, as the stand-ins log what reaches them. */
    protected static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) msgs.add(item.msg);
        return msgs;
    }

    protected static List<String> lua() {
        return logs("Cocos2dxLuaJavaBridge");
    }

    /** Today plus days, as yyyymmdd. */
    protected static int dayFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // MONTH counts from zero, hence the +1; the packed yyyymmdd ints compare in day order.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
