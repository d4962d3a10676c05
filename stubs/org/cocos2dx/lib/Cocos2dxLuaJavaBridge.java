/*
 * Only logs, unlike the engine's bridge, which runs the Lua function.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the game engine's Lua bridge: the engine is the host and no registry serves it.
 * Each call is logged with its arguments under the tag "Cocos2dxLuaJavaBridge", so that a run
 * shows what the game's Lua would receive.
 */
public class Cocos2dxLuaJavaBridge {
    private static final String TAG = "Cocos2dxLuaJavaBridge";

    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        Log.d(TAG, luaFunctionName + "(" + value + ")");
    }

    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d(TAG, "function " + luaFunctionId + "(" + value + ")");
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        Log.d(TAG, "release function " + luaFunctionId);
    }
}
