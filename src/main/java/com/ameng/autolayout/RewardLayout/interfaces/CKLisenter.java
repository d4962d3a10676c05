/*
 * Callback for picking a reward from the list and for that reward's outcome.
 */
package com.ameng.autolayout.RewardLayout.interfaces;

/**
 *奖励选择及结果回调
 */
public interface CKLisenter {
    void onClick(int chosencode);

    void onRewardEnd(int rewardcode, int succstate);
}
