/*
 * Returns the absolute gap between two epoch-millisecond times in whole truncated days; 36 hours
 * gives 1.
 */
package com.dortefen.client.framework.utils;

import java.util.Date;

public class DateUtilsExtended {
    public static int getDaysDifference(long miliTime1, long miliTime2) {
        Date date1 = new Date(miliTime1);
        Date date2 = new Date(miliTime2);
        long time = Math.abs(date1.getTime() - date2.getTime());
        return (int) (time / (1000 * 3600 * 24));
    }
}
