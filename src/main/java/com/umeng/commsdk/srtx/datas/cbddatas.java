/*
 * Holds a CBLisenter whose methods do nothing, to be passed where no listener was given so that
 * callers never need a null check.
 */
package com.umeng.commsdk.srtx.datas;

import com.umeng.commsdk.srtx.inter.CBLisenter;

public class cbddatas {

    /**空回调，代替null的回调*/
    public static final CBLisenter NullCBLisenter = new CBLisenter() {
        @Override
        public void onError() {}
        @Override
        public void onUnComplete() {}
        @Override
        public void onComplete() {}
    };
}
