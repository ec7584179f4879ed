package com.dortefen.client.module.number.publish.utils;

import java.util.Calendar;

public class TimeUtils {

    private static final long SEVEN_DAYS_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /**
     * 两个时间戳是否是本地时区的同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 距现在是否已超过7天
     */
    public static boolean isMoreThan7Days(long time) {
        return System.currentTimeMillis() - time > SEVEN_DAYS_MILLIS;
    }
}
