package com.welvolin.tools;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.service.base;
import com.umeng.commsdk.srtx.utils.Uandroid;

public class EgretInterface {

	public static void ShowAdv( int advtype ){
		if( advtype==0 ){
			if( ChannelSdk.IsSupportCFs()==false && ChannelSdk.IsInCheckDate()==true )return;
			// Calls inside the window are dropped, not queued. The window is 30 s during the check
			// period and 12 s otherwise.
			if ( (System.currentTimeMillis()-presmalltime > ( ( ChannelSdk.IsInCheckDate()) ? 30000 : 12000 )) ==true){ presmalltime = System.currentTimeMillis(); smalltime++; }else{ return; }
			if( ChannelSdk.IsSupportCFs()==false || ( ChannelSdk.IsInCheckDate()==false && ChannelSdk.IsSupportTFs()==true ) ){
				base.ShowSplash( 12, -1, null, true ,-1);
			}else{
				M4399AdvSupport.M4399AdvShow( M4399AdvSupport.GetAppKeyinfo(1) );
				MiAdvSupport.MiAdvShow( MiAdvSupport.GetAppKeyinfo(1) );
			}
		} else {
			if( ChannelSdk.IsInCheckDate()==true ) return;
			appdata.ShowLog(8, "showadv_req_1", false);
			// The counter increments before use, so the first accepted call has bigtimes 1.
			if ( (System.currentTimeMillis()-prebigtime > 12000 )==true ) { bigtimes++; prebigtime = System.currentTimeMillis(); }else{ return; }
			boolean landscape = false;
			if( ChannelSdk.IsSupportCFs()==false ||(( bigtimes%8!=7 && ChannelSdk.IsSupportTFs()==true ))==true ){
					// On accepted calls 1, 4, 7 and so on this branch shows the banner. It uses
					// vertical position 0.5 instead of 1 when IsLandscapeOfActivity is true; other
					// calls show the interstitial.
					if( bigtimes%3==1 ){ landscape = Uandroid.IsLandscapeOfActivity( appdata.getmainActivity() );
						base.ShowBannerCustom( 99 , appdata.getmainActivity(), 0, 0.4f, 1, landscape? 0.5f:1f, 7, 0, 0, 25, 0, null, true );
					}else{ base.ShowInner( 1, null, -1, null, true ); }
			}else{
				M4399AdvSupport.M4399AdvShow( M4399AdvSupport.GetAppKeyinfo(1) );
				MiAdvSupport.MiAdvShow( MiAdvSupport.GetAppKeyinfo(1) );
			}
		}		
	}
	
	private static long presmalltime = 0;
	private static long prebigtime = 0;
	private static int smalltime = 0;
	private static int bigtimes = 0;
	

}
