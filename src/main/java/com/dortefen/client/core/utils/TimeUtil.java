package com.dortefen.client.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** prefix 加今天的日期，如 "2-2024-05-01" */
    public static String getCurrentYearMonthDay(String prefix) {
        return prefix + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** 倒计时 mm:ss，满一小时为 HH:mm:ss；负数按 0 */
    public static String getVideoTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        if (seconds >= 3600) {
            return getTimeString(millis);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 倒计时 HH:mm:ss；负数按 0 */
    public static String getTimeString(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** days 天后的零点再加 offsetMillis 的时间戳 */
    public static long computerNextDayTime(int days, long offsetMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() + offsetMillis;
    }
}
