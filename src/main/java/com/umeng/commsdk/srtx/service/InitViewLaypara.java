/*
 * Computes screen rectangles for banner views: full screen, top, middle, bottom and a banner the
 * caller places. Each banner method sizes the banner from the screen width and passes it, with the
 * full-screen rectangle, to SetViewLaypara. SetViewLaypara places it using an alignment code and a
 * fraction of the screen. A null activity gives an empty Rect.
 */
package com.umeng.commsdk.srtx.service;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Rect;

import com.umeng.commsdk.srtx.datas.basedata;
import com.umeng.commsdk.srtx.utils.Uview;

public class InitViewLaypara {

    public static Rect GetRectOfCustomBanner(Activity activity,float width_ratio,int horalign,float horoffset,float scale,int veralign,float veroffset){
        if(activity==null){
            return new Rect();
        }

        Rect screen = GetRectOfFullScreen(activity);
        Point skipSize = basedata.GetStandSkipviewSize(activity);

        // Example: screen width 1080 and width_ratio 0.5 give 540, and scale 2 gives height 270;
        // each is raised to the standard skip-view size if smaller. A scale of 0 makes the float
        // division infinite, which the int cast turns into Integer.MAX_VALUE.
        int width = (int)(Uview.getScreenWidth(activity) * width_ratio);
        width = Math.max(width,skipSize.x);
        int height = (int)(width/scale);
        height = Math.max(height,skipSize.y);

        // The caller's offsets are used as fractions of the screen, with no pixel offset, so
        // horoffset 0.5 with horalign 1 centers the banner.
        return SetViewLaypara(width,height,screen,horalign,horoffset,0,veralign,veroffset,0);
    }

    public static Rect GetRectOfTopBanner(Activity activity){

        if(activity==null){
            return new Rect();
        }

        Rect screen = GetRectOfFullScreen(activity);

        // Only SCREEN_ORIENTATION_LANDSCAPE counts as landscape; any other requested orientation
        // takes the portrait ratio.
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        int width = Uview.getScreenWidth(activity);
        // Portrait width 1080 gives (int)(1080/6.7) = 161; landscape width 1920 gives
        // (int)(1920/13) = 147.
        int height = (int)(width/(landscape?13.0f:6.7f));

        return SetViewLaypara(width,height,screen,0,0,0,0,0,0);
    }

    public static Rect GetRectOfBottomBanner(Activity activity){

        if(activity==null){
            return new Rect();
        }
        Rect screen = GetRectOfFullScreen(activity);
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        int width = Uview.getScreenWidth(activity);

        int height = (int)(width/(landscape?13.0f:6.7f));

        // Vertical code 2 with fraction 1.0 puts the bottom edge at the screen's bottom and the
        // top edge one banner height above it.
        return SetViewLaypara(width,height,screen,0,0,0,2,1.0f,0);
    }

    public static Rect GetRectOfMidBanner(Activity activity){
        if(activity==null){
            return new Rect();
        }
        Rect screen = GetRectOfFullScreen(activity);
        boolean landscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        int width = Uview.getScreenWidth(activity);
        int height = (int)(width/(landscape?13.0f:6.7f));

        // Code 1 with fraction 0.5 on both axes centers the banner on the screen.
        return SetViewLaypara(width,height,screen,1,0.5f,0,1,0.5f,0);
    }

    public static Rect GetRectOfFullScreen(Activity activity){
        if(activity==null){
            return new Rect();
        }

        return new Rect(0,0,Uview.getScreenWidth(activity),Uview.getScreenHeight(activity));
    }

    /**
     * hor and ver take 0 for left or top, 1 for center, and any other value for right or bottom.
     * The anchor is the base size times the fraction plus the pixel offset, measured from
     * base.left or base.top.
     */
    private static Rect SetViewLaypara(int width,int height,Rect base,int hor,float horparent,float horoffset,int ver,float verparent,float veroffset){

        if(base==null){
            return new Rect();
        }

        float horpos = (base.width()*horparent + horoffset); // rel pos
        float verpos = (base.height()*verparent + veroffset);// rel pos

        int l,r,t,b;
        if(hor==0){//left
            l = base.left + (int)(horpos); // -> left
            r =  l + width; // -> right
        }else if(hor==1){//center_hor

            // width/2 is integer division, so an odd size loses a pixel: height 161 centered at
            // 960 gives top (int)(960-80) = 880 and bottom 1040, which is 160 high.
            l = base.left + (int)(horpos - width/2); // -> left
            r = base.left + (int)(horpos + width/2); // -> right
        }else{//right
            // For right alignment the anchor is the right edge, and the width extends leftward
            // from it.
            r = base.left + (int)(horpos); // -> right
            l = r - width; // -> left
        }

        if(ver==0){//top
            t = base.top + (int)(verpos); // -> top
            b = t + height; // -> bottom
        }else if(ver==1){//center_ver
            t = base.top + (int)(verpos - height/2); // -> top
            b = base.top + (int)(verpos + height/2); // -> bottom
        }else{//bottom
            b = base.top + (int)(verpos); // -> bottom
            t = b - height;// -> top
        }

        return new Rect(l,t,r,b);
    }

}
