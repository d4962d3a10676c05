/*
 * The three outcomes an ad show reports back: error, not completed, completed.
 */
package com.umeng.commsdk.srtx.inter;

/**
 *广告结果回调
 */
public interface CBLisenter {
    void onError();

    void onUnComplete();

    void onComplete();
}
