/*
 * Counts whole days between a yyyyMMdd integer and today's local midnight.
 */
package com.umeng.commsdk.srtx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 *日期工具
 */
public class Udate {

    /**
     * Whole days from the yyyymmdd date to today: positive after it, 0 on it, negative before.
     * A value that is no date, such as the default 0, counts as long past.
     */
    public static int BetweenTimeOfDD(int yyyymmdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects impossible values such as month 13 instead of rolling them over,
        // so they take the ParseException path.
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(String.valueOf(yyyymmdd));
        } catch (ParseException e) {
            return Integer.MAX_VALUE;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Both instants are midnights in the default time zone, so the difference is a whole
        // number of days; rounding absorbs a daylight-saving hour. A date two days back gives
        // 172800000 ms, i.e. 2, and tomorrow gives -1.
        return (int) Math.round((today.getTimeInMillis() - date.getTime()) / 86400000.0);
    }
}
