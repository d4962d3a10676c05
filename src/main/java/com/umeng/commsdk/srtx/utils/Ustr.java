/*
 * Static string helpers: null-tolerant emptiness and int parsing, typed JSON reads with defaults,
 * joining, repeating a char, and reading or replacing a digit by its position.
 */
package com.umeng.commsdk.srtx.utils;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.List;

/**
 *字符串工具
 */
public class Ustr {

    public static boolean IsEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**转为整数，不是数字时返回def*/
    public static int StrToInt(String str, int def) {
        try {
            // trim lets " 21" parse; null, overflow and non-digits all throw and end in def
            // through the broad catch.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**读取json的值：type 1为String，0为Integer，没有该值时返回def*/
    public static Object GetJsonValue(JSONObject obj, String key, Object def, int type) {
        if (obj == null || key == null || !obj.has(key)) return def;
        if (type == 1) return obj.optString(key, String.valueOf(def));
        // def must be an Integer here or the cast throws ClassCastException; a present value that
        // isn't a number yields def.
        if (type == 0) return obj.optInt(key, (Integer) def);
        // Any other type returns the raw stored value, which may be JSONObject.NULL.
        return obj.opt(key);
    }

    public static String ListToStr(List<String> list, String sep) {
        return TextUtils.join(sep, list);
    }

    /**n个相同字符组成的串*/
    public static String NewStrOfSameChar(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int ii = 0; ii < n; ii++) sb.append(c);
        return sb.toString();
    }

    /**把index处的字符换成数字digit*/
    public static String UpdateStrIndex(String str, int index, int digit) {
        // index must lie inside str or substring throws; for example ("0000", 2, 1) gives "0010".
        return str.substring(0, index) + digit + str.substring(index + 1);
    }

    /**value写成len位数字时第pos位（从1起）的数字，value为负时返回-1*/
    public static int GetNum(int value, int len, int pos) {
        if (value < 0) return -1;
        // Drops the lowest len - pos digits, then takes the last one left; GetNum(1300, 4, 2)
        // divides twice to reach 13 and returns 3. A pos at or beyond len returns the units digit.
        for (int ii = pos; ii < len; ii++) value /= 10;
        return value % 10;
    }
}
