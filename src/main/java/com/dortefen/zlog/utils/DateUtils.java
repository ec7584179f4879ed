package com.dortefen.zlog.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private static final String DAY_FORMAT = "yyyyMMdd";

    private DateUtils() {
    }

    public static long getCurTime() {
        return System.currentTimeMillis();
    }

    public static String getCurTimeStr() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * @return 时间所在日期，如 20240131
     */
    public static Long formatDay(long time) {
        return Long.parseLong(formatDayStr(time));
    }

    public static String formatDayStr(long time) {
        return new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).format(new Date(time));
    }

    /**
     * @return 今天的日期，如 20240131
     */
    public static String getTodayStr() {
        return formatDayStr(getCurTime());
    }

    public static long getToday() {
        return formatDay(getCurTime());
    }

    public static boolean isToday(long time) {
        return formatDayStr(time).equals(formatDayStr(getCurTime()));
    }

    /**
     * @param dayStr yyyyMMdd
     * @return 该日零点距今的小时数，无法解析时返回 null
     */
    public static Integer countDateHours(String dayStr) {
        try {
            Date day = new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).parse(dayStr);
            return (int) ((getCurTime() - day.getTime()) / (60 * 60 * 1000L));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
