/*
 * Connects the game to the UC game SDK. InitucSdk builds an annotation-driven event receiver,
 * keeps it in the static ucreceiver, registers it, and then initialises the SDK with a game id and
 * an orientation read from the activity. ucdoPay builds an order from the reward's name and price
 * and starts payment. The outcome arrives later through events 7 and 8, which report to
 * ChannelSdk.DoRewardEnd. ucExit requests the SDK exit dialog, and event 15 or a thrown exception
 * both end in ChannelSdk.ExitDefault.
 */
package com.welvolin.tools;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.ameng.autolayout.RewardLayout.init.Lays;
import com.umeng.commsdk.srtx.datas.appdata;

public class ucsdkSupport {

    // set to the game id issued by UC
    private static final int UC_GAME_ID = 0;

    public static void InitucSdk(Activity ac) {
        // Handlers are private and matched by their @Subscribe event numbers. Registration happens
        // before Initsdk, so events raised during initialisation already have a receiver.
        ucreceiver = new SDKEventReceiver() {
            @Subscribe(event = 1)
            private void onInitSucc() {
            // 初始化成功
            }

            @Subscribe(event = 2)
            private void onInitFailed(String data) {
                // 初始化失败
            }

            @Subscribe(event = 4)
            private void onLoginSucc(String data) {
                // 登录成功
            }

            @Subscribe(event = 5)
            private void onLoginFailed(String data) {
                // 登录失败
            }

            @Subscribe(event = 15)
            private void onExit(String data) {
                ChannelSdk.ExitDefault();
            }

            @Subscribe(event = 16)
            private void onExitCanceled(String data) {
                // 取消退出
            }

            @Subscribe(event = 7)
            private void onPaySucc(Bundle data) {
                // Success reports state 1 and failure reports -1. Both use
                // ChannelSdk.Rewardingcode rather than anything carried in the event, so that
                // field must still hold the code being paid for.
                ChannelSdk.DoRewardEnd(ChannelSdk.Rewardingcode, 1);
                // Writes "result"="00" into the bundle the SDK passed in.
                data.putString("result", "00");
            }

            @Subscribe(event = 8)
            private void onPayFail(String msg) {
                ChannelSdk.DoRewardEnd(ChannelSdk.Rewardingcode, -1);
            }
        };

        // 注册事件接收器
        UCGameSdk.defaultSdk().registerSDKEventReceiver(ucreceiver);
        Initsdk(ac);
    }
    public static void ucdoPay(int rewardid) {
        Activity ac = appdata.getmainActivity();
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("app_name", "西游大战僵尸");
        sdkParams.put("product_name", Lays.getRewardName(rewardid));
        // The integer price gets ".00" appended, so a price of 10 is sent as "10.00".
        sdkParams.put("order_amount", Lays.getRewardPrice(rewardid)+".00");
        sdkParams.put("notify_url", "");
        sdkParams.put("attach_info", "");
        long now = System.currentTimeMillis();
        // The order id is "a" followed by the current epoch milliseconds.
        sdkParams.put("cp_order_id", "a" + now);
        try {
            // If pay throws, the exception is only printed and no DoRewardEnd is reported from
            // here.
            UCGameSdk.defaultSdk().pay(ac, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void Initsdk(Activity ac) {

        ParamInfo gameParamInfo = new ParamInfo();

        gameParamInfo.setGameId(UC_GAME_ID);

        // Only an exact SCREEN_ORIENTATION_LANDSCAPE selects landscape. Sensor or unspecified
        // orientations fall to portrait.
        if (ac.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        } else {
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);

        }

        SDKParams sdkParams = new SDKParams();

        sdkParams.put("gameParams", gameParamInfo);

        try {

            UCGameSdk.defaultSdk().initSdk(ac, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }

    }

    public static void ucExit() {
        try {
            // 退出
            UCGameSdk.defaultSdk().exit(appdata.getmainActivity(), null);
        } catch (Exception e) {

            // If the SDK exit call fails, the game exits through the default path instead.
            ChannelSdk.ExitDefault();
        }
    }

    /**
     * Replaced on every InitucSdk call.
     */
    public static SDKEventReceiver ucreceiver;

}
