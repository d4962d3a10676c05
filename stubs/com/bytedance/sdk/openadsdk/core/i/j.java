package com.bytedance.sdk.openadsdk.core.i;

/**
 * Stand-in for the ad SDK's readiness check, an ad service that no registry here serves.
 * AndroidMultiProvider calls a() by reflection: whether the ad SDK is initialised. The SDK's own
 * start, here a test, sets that with setInitialized.
 */
public class j {
    private static volatile boolean initialized = false;

    public j() {
    }

    public Boolean a() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }
}
