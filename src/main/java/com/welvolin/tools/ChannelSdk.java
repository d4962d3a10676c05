package com.welvolin.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ameng.autolayout.RewardLayout.init.Lays;
import com.ameng.autolayout.RewardLayout.interfaces.CKLisenter;
import com.ameng.autolayout.RewardLayout.interfaces.CancleLisenter;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.service.base;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.Ustr;

public class ChannelSdk {

	public static final int IssupportPay = 1;
	public static final int Issupportadv = -1;

	public static int Rewardingcode = -1;
	private static boolean IsChoicemode = false;

	public static boolean IsSupportTFs(){
		return appdata.IsSupportTFs();
	}
	public static boolean IsInCheckDate(){
		if( Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)<=0 ) {return  true;}
		return  false;
	}
	public static boolean IsSupportCFs(){
		return  false;
	}
	public static void InitSdk( Activity mainctx){
		ucsdkSupport.InitucSdk( mainctx );
	}
	// oppo, mi, vivo and jinli channels do nothing here
	private static int ExitChannel(){
		 // Matching is by substring and the first match wins. Any id containing "mi" takes that
		 // branch unless "oppo" or "4399" matched first. Keep this order when adding channels.
		 if( appdata.getchannelid().indexOf("oppo")!=-1 ){ }
		 else if( appdata.getchannelid().indexOf("4399")!=-1 ){
			 (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
				   @Override
				   public void run() {
					   ChannelSdk.ExitDefault();
				   }
			 }, 50);
		 }
		 else if( appdata.getchannelid().indexOf("mi")!=-1 ){ }
		 else if( appdata.getchannelid().indexOf("vivo")!=-1 ){ }
		 else if( appdata.getchannelid().indexOf("jinli")!=-1 ){}else if( appdata.getchannelid().indexOf("uc")!=-1 ){
			ucsdkSupport.ucExit();
		 }
		 else{	ChannelSdk.ExitDefault(); }
		
		return 0;
	}
	public static int DoReward(final int rewardcode) {
		Rewardingcode = rewardcode;
		appdata.getmainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {	
				DoRewarduc( rewardcode );
			}
		});
		return 1;
	}
	public static void DoCallback(final int rewardcode, final int rewardstate,final boolean delayflag) {
		appdata.getmainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SdkManager.DoRewardCallback(rewardcode, rewardstate,delayflag);
			}
		});
	}
	private static CBLisenter RewardCBLisenter = new CBLisenter(){
		@Override
		public void onError() {DoCallback(Rewardingcode, -1,false);}
		@Override
		public void onUnComplete() {DoCallback(Rewardingcode, -1,false);}		
		@Override
		public void onComplete() {
			DoCallback(Rewardingcode, 1,false);
		}	
	};
	/**
	 * Index is zero-based and gets a trailing "1". Index 0 gives "FT_CODE_11" and index 9 gives
	 * "FT_CODE_101".
	 */
	private static String Getchannelpaycodefrontline( int index){
		return "FT_CODE_"+String.valueOf(index+1)+"1";
	}
	private static void DoRewarduc( int rewardcode ){
		ucsdkSupport.ucdoPay( rewardcode );
	}
	/**
	 * Entry point for one reward or a chooser list. A null activity falls back to the main
	 * activity. An empty choice list starts the single reward; any other value shows the list and
	 * waits for a pick.
	 */
	public static int BeginReward( Activity mainActive, int showmode ,int rewardcode , String choicerewardcodelist) {
    	if( mainActive==null ){mainActive = appdata.getmainActivity();}
    	if( Ustr.IsEmpty(choicerewardcodelist) == true ){
    		IsChoicemode = false;
    		// Rewardingcode is static and shared: the listener reports whatever code is current
    		// when the ad finishes. Starting another reward before the first ends changes the code
    		// reported for the first.
    		final int rewardtype = Lays.getRewardType(rewardcode);
			Rewardingcode = rewardcode;
    		appdata.getmainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (rewardtype == 0) {
						base.ShowSplash(12, -1, RewardCBLisenter, true, -1);
					} else if (rewardtype == 1) {
						base.ShowSplash(12, -1, RewardCBLisenter, true, -1);
					} else if (rewardtype == 2) {
						DoReward(Rewardingcode);
					} else {
						if (showmode == 4) {
							DoReward(Rewardingcode);
						} else {
							base.ShowInner(2, null, -1, RewardCBLisenter, true);
						}
					}
				}
    		});
    	}else{
    		// IsChoicemode decides how DoRewardEnd routes results. It stays set until the next
    		// BeginReward call.
    		IsChoicemode = true;
    		final Activity rewardActivity = mainActive;
			appdata.getmainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Lays.ShowRewardList(rewardActivity, choicerewardcodelist, new CKLisenter() {
						@Override
						public void onClick(int chosencode) {//选择完奖励id
							// The chosen code replaces the one passed to BeginReward, so callbacks
							// report the picked item.
							Rewardingcode = chosencode;
							final int rewardType = Lays.getRewardType(chosencode);
							appdata.getmainActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (rewardType == 0) {
										base.ShowSplash(12, -1, RewardCBLisenter, true, -1);
									} else if (rewardType == 1) {
										base.ShowSplash(12, -1, RewardCBLisenter, true, -1);
									} else if (rewardType == 2) {
										DoReward(Rewardingcode);
									}
								}
							});
						}

						@Override
						public void onRewardEnd(int rewardcode, int succstate) {
							appdata.ShowLog(8, " onRewardEnd happen  rewardcode=" + rewardcode + " succstate=" + succstate, false);
							DoCallback(rewardcode, succstate, false);
						}
					}, new CancleLisenter() {
						@Override
						public void onCancle() {

						}
					});
					base.ShowInner(1, null, -1, null, true);
				}
			});



    	}
		
		return 0;
	}	
	/**
	 * In choice mode, results go through the list's listener. If none is registered, the result is
	 * dropped. Otherwise they go straight to DoCallback.
	 */
	public static void DoRewardEnd(int rewardcode,int rewardstate){
		if( IsChoicemode==true ){
			if( Lays.GetCKLisenter()!=null ){
				Lays.GetCKLisenter().onRewardEnd( rewardcode, rewardstate );
			}
		}else {
			DoCallback( rewardcode,rewardstate,false );
		}
	}
	
	public static void AddCashRewardcodeInfo(int rewardcode,String itemname,String itemdesc,int count,int showmode){
		Lays.AddCashRewardcodeInfo( rewardcode,itemname,itemdesc,count,showmode);
	}
	
	public static void AddFreeRewardcodeInfo(int rewardcode,String itemname,String itemdesc,int count,int showmode){
		Lays.AddFreeRewardcodeInfo( rewardcode,itemname,itemdesc,count,showmode);
	}
	
	public static void AddVideoRewardcodeInfo(int rewardcode,String itemname,String itemdesc,int count,int showmode){
		Lays.AddVideoRewardcodeInfo( rewardcode,itemname,itemdesc,count,showmode);
	}
	private static CBLisenter exitgamecblisenter = new CBLisenter(){
		@Override
		public void onError() {ExitDefault();}
		@Override
		public void onUnComplete() {ExitDefault();}		
		@Override
		public void onComplete() {ExitDefault();}	
	};	
	public static void ExitGame(){
		appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override  
            public void run() 
            {  
            	if( appdata.getmainActivity()!=null ){
            		if(  IsSupportTFs()==false  ){ ExitChannel(); }
            		else {
						// System.exit fires after a fixed delay whether or not the splash reports
						// back. The delay is 500 ms when ShowSplash returns a negative value,
						// otherwise 8000 ms.
						int showTime = base.ShowSplash( 98, 1, exitgamecblisenter, true, -1);
						(new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
							@Override
							public void run() {
								System.exit(0);
							}
						}, (showTime<0) ? 500 : 8000);
					}
            	}else{ ChannelSdk.ExitDefault(); }
            }  
        });	
	}
	public static void ExitDefault(){
		if( appdata.getmainActivity()!=null ) { appdata.getmainActivity().finish(); }
		// Ids containing "huawei" only finish the activity. All others also kill the process.
		if( appdata.getchannelid().indexOf("huawei")<0 ){ android.os.Process.killProcess(android.os.Process.myPid()); }
	}
	/**
	 * A null context returns "" rather than throwing, and a missing key also returns "".
	 */
	public static String getDBValue(Context c, String key) {		
		if (c == null) {
			return "";
		}
		SharedPreferences preference = c.getSharedPreferences("apppur", Context.MODE_PRIVATE);
		String str = preference.getString(key, "");
		// Whitespace-only stored values come back as "".
		if( str==null || str.trim().isEmpty() ){ str = "";  }
		return str;
	}	
	public static void setDBValue( Context context,  String key, String value ) {
		if (context == null) {
			return;
		}
		try {
			SharedPreferences preference = context.getSharedPreferences("apppur", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preference.edit();
			editor.putString(key, value);	
			editor.commit();
			editor.apply();
		} catch (Exception e) { } 
	}

	public static void ShowNores(){

	}
}
