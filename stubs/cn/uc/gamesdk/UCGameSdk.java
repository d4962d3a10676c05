/*
 * Answers each call at once and shows nothing, where the UC SDK opens its own screens; pay here
 * charges nothing and picks its answer only from setPaid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.param.SDKParams;

/**
 * Stand-in for the UC channel SDK, a billing and sign-in service that no registry serves. It logs
 * each call under the tag "UCGameSdk" and answers through the registered receiver's methods marked
 * with Subscribe: init gives event 1, exit 15, and pay answers unpaid (8) unless a test's own call
 * to setPaid(true) lets it pay (7, with a Bundle).
 */
public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk defaultSdk = new UCGameSdk();

    private SDKEventReceiver receiver;
    private boolean paid = false;

    public static UCGameSdk defaultSdk() {
        return defaultSdk;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        this.receiver = receiver;
    }

    /** For tests only: whether pay succeeds. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) throw new AliLackActivityException();
        Log.d(TAG, "initSdk " + params);
        answer(1, null);
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) throw new AliLackActivityException();
        Log.d(TAG, "pay " + params);
        if (paid) {
            Bundle data = new Bundle();
            data.putString("response", String.valueOf(params.get("cp_order_id")));
            answer(7, data);
        } else {
            answer(8, "unpaid");
        }
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) throw new AliLackActivityException();
        Log.d(TAG, "exit");
        answer(15, "exit");
    }

    private void answer(int event, Object data) {
        if (receiver == null) return;
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || subscribe.event() != event) continue;
            try {
                method.setAccessible(true);
                if (method.getParameterTypes().length == 0) method.invoke(receiver);
                else method.invoke(receiver, data);
            } catch (Exception e) {
                Log.e(TAG, "event " + event, e);
            }
        }
    }
}
