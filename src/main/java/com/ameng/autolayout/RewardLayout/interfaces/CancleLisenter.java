/*
 * Callback for a reward list closed without a choice.
 */
package com.ameng.autolayout.RewardLayout.interfaces;

public interface CancleLisenter {
    void onCancle();
}
