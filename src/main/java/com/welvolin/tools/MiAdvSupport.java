package com.welvolin.tools;

import android.app.Activity;

import com.umeng.commsdk.srtx.datas.appdata;

public class MiAdvSupport{

	public static void MiAdvInit( Activity mainctx, String ay ){

	}
	private static final String Appinfo = "0"; 
	private static final String TAG = "miAdvfsbug";
	private static void MiAdvShowInner( String adkey ){

	}
	/**
	 * The show request always runs on the UI thread, whatever thread the call comes from.
	 */
	public static void MiAdvShow(final String adkey ){
		appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override  
            public void run() { MiAdvShowInner(adkey);
            }  
       }); 
	}
	public static void MiAdvDestory(){


	}
	/**
	 * Appinfo is a comma-separated list. An index out of range, or negative, yields "". With the
	 * single entry "0", GetAppKeyinfo(1) returns "".
	 */
	public static String GetAppKeyinfo( int i ){
		String app_keyinfo = Appinfo;
		String[] keys = app_keyinfo.split("\\,");
		if( keys!=null && i>-1 && keys.length>i ){
			app_keyinfo = keys[i].trim();
		}else {
			app_keyinfo = "";
		}
		return app_keyinfo;
	}
}
