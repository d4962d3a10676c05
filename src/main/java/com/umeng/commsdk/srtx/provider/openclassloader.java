/*
 * Holds one shared class loader slot, which stays null until something assigns it.
 */
package com.umeng.commsdk.srtx.provider;

public class openclassloader {
    /**广告sdk的多进程provider类所在的类加载器*/
    public static ClassLoader mainClassloader = null;
}
