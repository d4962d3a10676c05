/*
 * Adds only a 4399-named entry that forwards to MiAdvShow; GetAppKeyinfo is inherited unchanged.
 */
package com.welvolin.tools;

/**
 * The 4399 channel's counterpart of MiAdvSupport: its key list and show take MiAdvSupport's
 * lines, and, as there, the show is empty in this channel build.
 */
public class M4399AdvSupport extends MiAdvSupport {

	public static void M4399AdvShow(final String adkey ){
		MiAdvShow( adkey );
	}
}
