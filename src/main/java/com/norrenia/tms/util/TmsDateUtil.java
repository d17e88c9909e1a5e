/*
 * Computes the end of the current day in the device's default time zone.
 */
package com.norrenia.tms.util;

import java.util.Calendar;

public class TmsDateUtil {

    /**
     * Today's 23:59:59 (ms).
     */
    public static long getLastSecondOfDay() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // Milliseconds are zeroed, so the result is 23:59:59.000, one second short of the next
        // midnight.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
