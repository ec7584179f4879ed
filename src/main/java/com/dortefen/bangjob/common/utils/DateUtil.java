/*
 * Static helpers that turn millisecond timestamps into display strings and compare calendar days.
 * All Calendar fields and SimpleDateFormat output come from the device's default time zone. The
 * relative formatters read the current clock themselves and pick a pattern by whether the
 * timestamp falls on today, yesterday or the current year. The day checks are built on dayBegin
 * and dayEnd. A new SimpleDateFormat is created on every call, so no formatter instance is shared
 * between calls.
 */
package com.dortefen.bangjob.common.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    /**
     * No instances: every member is static.
     */
    private DateUtil() {
    }

    /**
     * 1分钟的毫秒数
     */
    public static final long ONE_MINUTE_MILLIS = 60 * 1000L;

    /**
     * 一天的毫秒数
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;


    /**
     * Compares the yy-MM-dd strings of now and t. A timestamp on today's date prints HH:mm and any
     * other prints MM-dd HH:mm. The diff <= 0 test runs first, so a timestamp at or after the
     * current instant prints MM-dd HH:mm even when it falls today.
     */
    public static String formatDate(long t) {
        Date d1 = new Date();
        Date messageDate = new Date(t);

        long diff = System.currentTimeMillis() - t;

        SimpleDateFormat formatDay = new SimpleDateFormat("yy-MM-dd", Locale.getDefault());
        String dateCurrent = formatDay.format(d1);
        String dateTarget = formatDay.format(messageDate);

        String result = null;
        if (diff <= 0) {
            SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            result = sf.format(messageDate);
        } else if (dateCurrent.equals(dateTarget)) {
            SimpleDateFormat sf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            result = sf.format(messageDate);
        } else {
            SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            result = sf.format(messageDate);
        }

        return result;
    }

    /**
     * 格式化日期
     *
     * @param t 时间戳
     * @return 返回格式化后的日期
     */
    public static String formatDateYesterday(long t) {
        Date d1 = new Date();
        // Today's local midnight. The deprecated Date(year, month, date) constructor accepts
        // exactly the year-minus-1900 and 0-based month that getYear and getMonth return, and it
        // leaves the time at 00:00.
        Date today = new Date(d1.getYear(), d1.getMonth(), d1.getDate());
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // Subtracts one calendar day rather than 24 hours, so yesterday is the previous local
        // midnight even across a daylight-saving change.
        cal.add(Calendar.DATE, -1);
        Date yesterday = cal.getTime();
        String result = null;

        Date messageDate = new Date(t);
        // Anything from today's midnight onward, future times included, prints HH:mm. The
        // yesterday test is strict, so a timestamp exactly at yesterday's midnight falls through
        // to MM-dd.
        if (messageDate.getTime() >= today.getTime()) {
            SimpleDateFormat formatDay = new SimpleDateFormat("HH:mm", Locale.getDefault());
            result = formatDay.format(messageDate);
        } else if (messageDate.getTime() > yesterday.getTime()) {
            result = "昨日";
        } else {
            SimpleDateFormat formatDay = new SimpleDateFormat("MM-dd", Locale.getDefault());
            result = formatDay.format(messageDate);
        }

        return result;
    }

    public static String formatDayDate(long t) {

        // Month and day as two zero-padded digits each, followed by the 月 and 日 suffixes.
        SimpleDateFormat formatDay = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        Date date = new Date(t);
        String strDate = formatDay.format(date);

        return strDate;

    }

    /**
     * Same local date prints HH:mm. Otherwise the four-digit year decides: a different year prints
     * yyyy-MM-dd and the current year prints MM-dd.
     */
    public static String formatConversationDate(long t) {
        Date d1 = new Date();
        Date messageDate = new Date(t);

        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat formatYear = new SimpleDateFormat("yyyy", Locale.getDefault());
        String dateCurrent = formatDay.format(d1);
        String dateTarget = formatDay.format(messageDate);
        String yearCurrent = formatYear.format(d1);
        String yearTarget = formatYear.format(messageDate);

        String result = null;
        if (dateCurrent.equals(dateTarget)) {
            SimpleDateFormat sf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            result = sf.format(messageDate);

        } else {
            if (!yearCurrent.equals(yearTarget)) {
                // Reuses the full-date formatter so an entry from another year keeps its year.
                result = formatDay.format(messageDate);
            } else {
                SimpleDateFormat sf = new SimpleDateFormat("MM-dd", Locale.getDefault());
                result = sf.format(messageDate);
            }
        }
        return result;
    }

    /**
     * Compares only the two-digit year and ignores the day, so a timestamp from today also prints
     * MM-dd. A different yy prints yy-MM-dd.
     */
    public static String formatDateToDay(long t) {
        Date d1 = new Date();
        Date messageDate = new Date(t);

        SimpleDateFormat formatYear = new SimpleDateFormat("yy", Locale.getDefault());
        String yearCurrent = formatYear.format(d1);
        String yearTarget = formatYear.format(messageDate);

        String result = null;
        if (yearCurrent.equals(yearTarget)) {
            SimpleDateFormat sf = new SimpleDateFormat("MM-dd", Locale.getDefault());
            result = sf.format(messageDate);

        } else {
            SimpleDateFormat sf = new SimpleDateFormat("yy-MM-dd", Locale.getDefault());
            result = sf.format(messageDate);
        }

        return result;
    }
    public static String formatDateToMMDD(long t){
        Date messageDate = new Date(t);
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd", Locale.getDefault());
        return sf.format(messageDate);
    }
    public static String formatDateToMMDD2(long t){
        Date messageDate = new Date(t);
        SimpleDateFormat sf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        return sf.format(messageDate);
    }
    /**
     * Pattern is yyyy-MM-dd, with a four-digit year.
     */
    public static  String formatYYMMDD(long t){
        Date date = new Date(t);
        String strDate;
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        strDate = formatDay.format(date);
        return  strDate;
    }
    /**
     * @return 当前时间戳
     */
    public static String getNowDate() {
        long now = new Date().getTime();

        return String.valueOf(now);
    }

    /**
     * @return 当前时间的毫秒数
     */
    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getYesterdayDate() {
        // Exactly 86,400,000 ms before now, returned as a decimal string; this is not the start of
        // yesterday. The int product fits without overflow.
        long time = System.currentTimeMillis() - 24 * 60 * 60 * 1000;

        return String.valueOf(time);
    }

    public static String formatDate(String year, String month, String day, SimpleDateFormat format) {
        String date = "";
        try {
            // The deprecated Date(int, int, int) adds 1900 to year and counts month from 0, so
            // callers must pass values already in that form. A parse failure or a null format is
            // caught, and the empty string is returned.
            Date d = new Date(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
            date = format.format(d);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return date;
    }

    public static String strFormatDate(String date) {
        String s = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            Date dateTime = format.parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            s = sdf.format(dateTime);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // On any parse failure s stays null and the input comes back unchanged, null included.
        return s == null ? date : s;
    }

    /**
     * 按给定格式格式化时间戳
     *
     * @param time   时间戳
     * @param format 日期格式
     * @return 格式化后的时间，格式无效时返回空串
     */
    public static String getFormatTime(long time, String format) {
        Date dateTime = new Date(time);
        String retStr = "";
        try {
            // Uses the default locale implicitly. An invalid or null pattern throws from the
            // constructor, which is caught, leaving the empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            retStr = sdf.format(dateTime);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * 格式化日期
     *
     * @param t 时间戳
     * @return 返回格式化后的日期
     */
    public static String handleCustomerRecordTime(long t) {
        // Same local date as now prints HH:mm, otherwise yyyy-MM-dd. The date test compares the
        // yyyy-MM-dd text produced by getFormatTime.
        Date d1 = new Date();
        Date messageDate = new Date(t);

        String currentDate = getFormatTime(d1.getTime(), "yyyy-MM-dd");
        String messageDateStr = getFormatTime(messageDate.getTime(), "yyyy-MM-dd");
        String mReturnFormatTime = "";

        if (currentDate.equals(messageDateStr)) {
            mReturnFormatTime = getFormatTime(messageDate.getTime(), "HH:mm");
        } else {
            mReturnFormatTime = getFormatTime(messageDate.getTime(), "yyyy-MM-dd");
        }

        return mReturnFormatTime;
    }

    /**
     * 获取两个日期差(天)
     *
     * @param time_new 新的日期
     * @param time_old 旧的日期
     * @return 两个日期差(天)
     */
    public static int getDateifference(long time_new, long time_old) {
        // Counts calendar-day boundaries, not 24-hour spans: 23:00 to 01:00 the next day gives 1.
        // The result is negative when time_new is earlier, and 0 if anything throws.
        int between_hours = 0;
        try {
            Date old = new Date(time_old);
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(old);
            fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
            fromCalendar.set(Calendar.MINUTE, 0);
            fromCalendar.set(Calendar.SECOND, 0);
            fromCalendar.set(Calendar.MILLISECOND, 0);

            Date newDate = new Date(time_new);
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(newDate);
            toCalendar.set(Calendar.HOUR_OF_DAY, 0);
            toCalendar.set(Calendar.MINUTE, 0);
            toCalendar.set(Calendar.SECOND, 0);
            toCalendar.set(Calendar.MILLISECOND, 0);
            // Dividing as a double and rounding absorbs 23- or 25-hour days at daylight-saving
            // changes. For example, 82,800,000 / 86,400,000 ≈ 0.96, which rounds to 1.
            long between_hours_long = Math.round((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime())
                    / (double) (1000 * 3600 * 24));
            between_hours = (int) between_hours_long;
        }
        catch (Exception e) {
            between_hours = 0;
        }
        return between_hours;
    }

    /**
     * 显示该人最后登录时间
     *
     * @return 最后登录时间
     */
    public static String formatLastLoginDate(long timer) {
        String result = "";
        if (timer <= 0) {
            return "";
        }
        // Elapsed whole seconds. A future timer makes this negative, which fails every threshold
        // below and yields 刚刚.
        long time = (System.currentTimeMillis() - timer) / 1000;
        // Tests run from the largest span down, on whole hours. Over 8,760 hours prints
        // yyyy-MM-dd, and over 96 hours prints MM-dd. Over 48 hours prints whole days: 50 hours is
        // 180,000 s, 50/24 = 2, giving 2天前. More than 24 up to 48 hours gives 昨天.
        if (time / 3600L > 24 * 365L) { // 大于1年,返回年
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Passes the long millis to DateFormat.format(Object), which accepts a Number as epoch
            // milliseconds.
            return sdf.format(timer);
        } else if (time / 3600L > 24 * 4L) { // 大于四天，小于一年,返回月:日
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
            return sdf.format(timer);
        } else if (time / 3600L > 48L)
            result = (time / 3600L / 24L) + "天前";
        else if (time > 3600L * 24L)
            result = "昨天";
        else if (time > 3600L) {
            // 90 minutes is 5,400 s, which prints 1小时前. Exactly 3,600 s fails this test and prints
            // 60分钟前, and 61 s prints 1分钟前.
            result = (time / 3600L) + "小时前";
        } else if (time > 60L)
            result = (time / 60L) + "分钟前";
        else
            result = "刚刚";
        return result;
    }

    /**
     * 判断给定毫秒数是否在今天之内
     *
     * @param milliseconds 毫秒数
     * @return 日期是否在今天之内
     */
    public static boolean isToday(long milliseconds) {
        return isToday(new Date(milliseconds));
    }

    /**
     * 判断给定日期是否在今天之内
     *
     * @param date 日期
     * @return 日期是否在今天之内
     */
    public static boolean isToday(Date date) {
        return isTheDay(date, new Date());
    }

    /**
     * 判断给定日期是否在另外某个日期所在的那一天的时间范围内
     *
     * @param x   给定日期
     * @param day 某日期
     * @return 给定日期的是否在某日期所在的那一天的时间范围内
     */
    public static boolean isTheDay(Date x, Date day) {
        if (x == null || day == null) {
            return false;
        }

        // Inclusive on both ends, with dayEnd at 23:59:59.999, so every millisecond of day's local
        // date matches.
        return (x.getTime() >= dayBegin(day).getTime() && x.getTime() <= dayEnd(day).getTime());
    }

    /**
     * 判断给定时刻是否在某时刻所在的那一天内
     *
     * @param x   需要检测的时刻
     * @param day 某时刻
     * @return 给定时刻是否在指定时刻的那一天里
     */
    public static boolean isTheDay(long x, long day) {
        // Zero or negative values, the epoch itself included, return false without any range
        // check.
        if (x <= 0 || day <= 0) {
            return false;
        }
        Date _day = new Date(day);
        return (x >= dayBegin(_day).getTime() && x <= dayEnd(_day).getTime());
    }

    /**
     * 获取给定日期当天开始时刻的那一个日期，日期的时间部分的小时、分钟、秒和毫秒都为零
     *
     * @param day 给定日期
     * @return 该日期该天开始时刻的Date
     */
    public static Date dayBegin(Date day) {
        if (day == null) {
            return null;
        }

        // Only the time fields are reset. The date is taken in the default time zone, so one
        // instant can map to different days on devices in different zones.
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /**
     * 获取给定日期当天结束时刻的那一个日期
     *
     * @param day 给定日期
     * @return 该日期该天结束时刻的Date
     */
    public static Date dayEnd(Date day) {
        if (day == null) {
            return null;
        }

        Calendar c = Calendar.getInstance();
        c.setTime(day);
        // Last millisecond of the same local date, matching the inclusive upper bound in isTheDay.
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    /**
     * 判断两个时间戳是否在同一年
     *
     * @param xTimeInMillis 第一个时间戳
     * @param yTimeInMillis 第二个时间戳
     * @return 是否在同一年
     */
    public static boolean isTheSameYear(long xTimeInMillis, long yTimeInMillis) {
        // One Calendar is reused for both reads. The full YEAR field is compared, unlike the
        // two-digit year strings in formatDateToDay.
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(xTimeInMillis);
        final int xYear = c.get(Calendar.YEAR);

        c.setTimeInMillis(yTimeInMillis);
        final int yYear = c.get(Calendar.YEAR);

        return xYear == yYear;
    }
}
