/*
 * Checks InitViewLaypara's rects and basedata's skip-view size on configured screens. Also checks
 * that ResInfo's ids resolve to inflatable layouts, views that can be found and drawables that
 * load.
 */
package com.umeng.commsdk.srtx;

import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import com.umeng.commsdk.srtx.datas.ResInfo;
import com.umeng.commsdk.srtx.datas.basedata;
import com.umeng.commsdk.srtx.service.InitViewLaypara;
import com.welvolin.tools.GameTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashSet;

import static org.junit.Assert.*;

/** Rects from the screen size, and the ad layer's resources. */
public class ViewPlacementTest extends GameTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void rectsFollowTheScreen() {
        // 360x640 dp at xxhdpi (density 3) is a 1080x1920-pixel screen.
        assertEquals(new Rect(0, 0, 1080, 1920), InitViewLaypara.GetRectOfFullScreen(activity));
        assertEquals(new Rect(0, 0, 1080, 161), InitViewLaypara.GetRectOfTopBanner(activity));
        // The bottom banner has the top banner's 161 px height, placed flush with the bottom edge:
        // 1920 - 161 = 1759.
        assertEquals(new Rect(0, 1759, 1080, 1920), InitViewLaypara.GetRectOfBottomBanner(activity));
        // The middle banner spans 880 to 1040, centred on 960.
        assertEquals(new Rect(0, 880, 1080, 1040), InitViewLaypara.GetRectOfMidBanner(activity));
        assertEquals(new Rect(0, 0, 540, 84), InitViewLaypara.GetRectOfCustomBanner(activity, 0.5f, 0, 0, 6.4f, 0, 0));
        // centred at 540 and bottom-aligned; the width is raised to the skip view's 210 pixels
        assertEquals(new Rect(435, 1860, 645, 1920), InitViewLaypara.GetRectOfCustomBanner(activity, 0.01f, 1, 0.5f, 6.4f, 2, 1));
        assertEquals(new Point(210, 60), basedata.GetStandSkipviewSize(activity));
        // A null Activity gives an empty Rect instead of throwing.
        assertEquals(new Rect(), InitViewLaypara.GetRectOfTopBanner(null));

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // In landscape the same call gives a shorter top banner, 83 px tall.
        assertEquals(new Rect(0, 0, 1080, 83), InitViewLaypara.GetRectOfTopBanner(activity));
    }

    @Test
    public void smallScreenKeepsTheStandardSkipView() {
        // On the default test screen the skip view stays at 70x45.
        assertEquals(new Point(70, 45), basedata.GetStandSkipviewSize(activity));
    }

    @Test
    public void resourceIdsInflateAndLoad() {
        View root = LayoutInflater.from(activity).inflate(ResInfo.GetFslaylayout(), null);
        // The inflated root's id is the level-0 id.
        assertEquals(ResInfo.GetFslaylayoutRid(0), root.getId());
        int[] levels = {101, 102, 110, 1100, 111, 112, 120, 1200, 1221, 121, 122, 131, 132, 140, 1400};
        HashSet<Integer> ids = new HashSet<>();
        for (int level : levels) {
            assertNotNull(root.findViewById(ResInfo.GetFslaylayoutRid(level)));
            ids.add(ResInfo.GetFslaylayoutRid(level));
        }
        // All fifteen sublevels find views, and their ids are distinct.
        assertEquals(15, ids.size());
        // Level 7 maps to the same id as level 0.
        assertEquals(ResInfo.GetFslaylayoutRid(0), ResInfo.GetFslaylayoutRid(7));

        assertNotNull(LayoutInflater.from(activity).inflate(ResInfo.GetOppoResid(0), null));
        assertNotNull(LayoutInflater.from(activity).inflate(ResInfo.GetOppoResid(1), null));
        assertNotNull(LayoutInflater.from(activity).inflate(ResInfo.GetSkiptext_bgcycle(), null));
        // Oppo layout index 2 is outside the known ones and returns -1.
        assertEquals(-1, ResInfo.GetOppoResid(2));

        int[] drawables = {ResInfo.GetBgtypeBgid(0, true), ResInfo.GetBgtypeBgid(0, false), ResInfo.GetBgtypeBgid(3, false),
                ResInfo.GetTopBgid(), ResInfo.GetSplashlogoid("oppo"), ResInfo.GetSplashlogoid("vivo"),
                ResInfo.GetSplashlogoid("bg"), ResInfo.GetSplashlogoid("OPPO")};
        ids.clear();
        for (int id : drawables) {
            assertNotNull(activity.getDrawable(id));
            ids.add(id);
        }
        // All eight ids differ, so "oppo" and "OPPO" name different drawables.
        assertEquals(8, ids.size());
    }
}
