package com.dortefen.jobb.information.interview.utils;

import java.util.Calendar;

public class AiRoomTimeUtils {

    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * 时间戳是否落在本机时区的今天
     */
    public static boolean isToday(long timestamp) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timestamp);
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
