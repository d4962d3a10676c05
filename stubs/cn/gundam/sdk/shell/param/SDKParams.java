package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/** Stand-in, with UCGameSdk: the named parameters of a call. */
public class SDKParams extends HashMap<String, Object> {
}
