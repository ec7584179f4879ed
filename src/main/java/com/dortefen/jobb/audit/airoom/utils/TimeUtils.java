/*
 * Static helpers for timestamps and durations, all working in the default time zone and locale.
 * Formatting methods build a new SimpleDateFormat on every call, so no formatter instance is
 * shared between threads. Empty or non-positive inputs map to fixed results: "00:00" for
 * durations, "--:--" for dates and 0 for failed parsing. The day-based helpers differ: some count
 * calendar days and others divide elapsed milliseconds by a day's length.
 */
package com.dortefen.jobb.audit.airoom.utils;

import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Returned by the duration formatters when the length is zero or negative.
     */
    private static final String DEFAULT_DURATION_TEXT = "00:00";
    /**
     * Returned by getDateFromTimestamp for a non-positive timestamp and by getHowAgoReadable for a
     * negative one.
     */
    private static final String DEFAULT_START_TEXT = "--:--";
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YYYY_MM_DD = "yyyyMMdd";
    public static final String DEFAULT_DATE_PATTERN_DAY = "yyyy.MM.dd";


    /**
     * 返回参数time的时间离1970.1.1的时间差
     *
     * @param time
     * @return 天数
     */
    @Deprecated
    public static int getDay21970(Date time) {
        Date oneDate = new Date(0);
        long diff = time.getTime() - oneDate.getTime();
        // Integer division counts whole 24-hour blocks since the epoch in UTC, not local calendar
        // days. A time at local midnight can still map to the previous count.
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    /**
     * 获取今天零点的毫秒数
     */
    public static long getTodayStartTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        // Clears every field below the day, giving today's local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /****
     * 判断两时间相隔是否达到指定天数
     *
     * @param time1    时间戳1
     * @param time2    时间戳2
     * @param interval 时间间隔天数
     */
    public static boolean isExceedIntervalDays(long time1, long time2, int interval) {
        long time = Math.abs(time1 - time2);
        // The 24L makes the product long. For 30 days the product is 2,592,000,000 ms, which would
        // overflow int. Because of the abs, argument order does not matter, and the boundary
        // counts as exceeded.
        return time >= interval * 24L * 60 * 60 * 1000;
    }

    /**
     * 计算两个日期之间的天数
     *
     * @param fDay
     * @param oDay
     */
    public static int differentDays(Date fDay, Date oDay) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(fDay);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(oDay);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {  //不同年
            if (year1 > year2) {
                // Swapping the arguments and negating the result means the loop below only ever
                // runs forward from the earlier year.
                return -differentDays(oDay, fDay);
            }
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)   //闰年
                {
                    timeDistance += 366;
                } else {     //不是闰年
                    timeDistance += 365;
                }
            }

            // Adds the full length of each year from year1 up to year2 - 1, then corrects by the
            // day-of-year difference. For Dec 31, 2023 (day 365) to Jan 1, 2024 (day 1), this
            // gives 365 + (1 - 365) = 1.
            return timeDistance + (day2 - day1);
        } else { //同年
            return day2 - day1;
        }
    }

    /**
     * 返回描述时间，如今天、昨天前缀加时间
     *
     * @param timeStampLong
     */
    public static String descriptiveData(long timeStampLong) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar thenCal = Calendar.getInstance();
        thenCal.setTimeInMillis(timeStampLong);
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int yearThen = thenCal.get(Calendar.YEAR);
        String date = "HH:mm";
        String prefix = null;
        if (nowYear == yearThen) {
            // This compares day-of-year only within the same year. A timestamp from Dec 31 viewed
            // on Jan 1 falls to the full-year pattern instead of "昨天", and a future timestamp
            // gives a negative difference and so the "MM-dd HH:mm" pattern.
            int dates = nowCalendar.get(Calendar.DAY_OF_YEAR) - thenCal.get(Calendar.DAY_OF_YEAR);
            switch (dates) {
                case 0:
                    prefix = "今天";
                    break;
                case 1:
                    prefix = "昨天";
                    break;
                default:
                    date = "MM-dd HH:mm";
            }
        } else {
            date = "yyyy-MM-dd HH:mm";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(date, Locale.getDefault());
        String daDate = dateFormat.format(thenCal.getTime());
        if (!TextUtils.isEmpty(prefix)) {
            daDate = prefix + " " + daDate;
        }
        return daDate;
    }

    /**
     * 时间字符串转时间戳
     *
     * @param date
     * @param format
     */
    public static long getTimestampFromDate(String date, String format) {
        // An empty string, a null parse result or any parse exception returns 0, which callers
        // cannot tell apart from the epoch itself.
        if (TextUtils.isEmpty(date)){
            return 0;
        }
        try {
            SimpleDateFormat sf = new SimpleDateFormat(format,Locale.getDefault());
            Date d = sf.parse(date);
            if (d == null) {
                return 0;
            }
            return d.getTime();
        } catch (Exception e) {
            Logger.e(e);
        }
        return 0;
    }


    public static String getMMDDHHMMDateString(long monthDay){
        String format = "MM月dd日 HH:mm";
        SimpleDateFormat sf = new SimpleDateFormat(format,Locale.getDefault());
        Date d = new Date(monthDay);
        return sf.format(d);
    }

    /**
     * 时间字符串转时间戳
     *
     * @param date 格式为"yyyy-MM-dd HH:mm:ss"的字符串
     */
    public static long getTimestampFromDate(String date) {
        return getTimestampFromDate(date,DEFAULT_DATE_PATTERN);
    }


    /**
     * 时间戳转"yyyy-MM-dd HH:mm:ss"的字符串
     *
     * @param timestamp
     */
    public static String getDateFromTimestamp(long timestamp) {
        return getDateFromTimestamp(timestamp, DEFAULT_DATE_PATTERN);
    }

    /**
     * 时间戳按指定格式转字符串
     *
     * @param timestamp
     * @param pattern
     */
    public static String getDateFromTimestamp(long timestamp, final String pattern) {
        // Zero and negative timestamps are treated as "not set" and shown as the placeholder, not
        // as dates around 1970.
        if (timestamp <= 0) {
            return DEFAULT_START_TEXT;
        }
        SimpleDateFormat dataFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date(timestamp);
        return dataFormat.format(date);
    }

    /**
     * 判断两个时间戳所对应的时间是否为同一天
     *
     * @param mDate  时间戳1
     * @param nTime  时间戳2
     * @return 同一天返回值为 true，反之为 false
     */
    public static boolean isSameDay(long mDate, long nTime) {
        // Compares local yyyy.MM.dd strings. Two non-positive timestamps both become "--:--" and
        // therefore compare as the same day.
        return TextUtils.equals(getDateFromTimestamp(mDate, DEFAULT_DATE_PATTERN_DAY),
                getDateFromTimestamp(nTime, DEFAULT_DATE_PATTERN_DAY));
    }

    /**
     * 生成秒为单位的时间格式 HH:mm:ss 或 mm:ss
     * @param time 秒
     * @param isHour 是否固定为小时格式
     */
    public static String generateSecondTime(long time, boolean isHour) {
        if (time <= 0) {
            return DEFAULT_DURATION_TEXT;
        }
        // Splits whole seconds. For example, 3725 gives 01:02:05, while 125 gives 02:05, or
        // 00:02:05 when isHour is set.
        int temTime = (int) time;
        int second = temTime % 60;
        int minute = temTime / 60 % 60;
        int hour = temTime / 3600;

        if (isHour || 0 < hour) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        }
    }

    /**
     * 生成毫秒为单位的格式化时间HH:mm:ss
     * @param time 毫秒
     * @return 00:01:38
     */
    public static String generateMillisecondTime(long time) {
        if(time <= 0) {
            return DEFAULT_DURATION_TEXT;
        }
        // 获取小时、分钟、秒
        int second = (int)Math.round(time / 1000.0);
        int minute = (second / 60) % 60;
        int hour = second / 3600;

        if(0 < hour) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour,minute,second % 60);
        }else {
            return String.format(Locale.getDefault(), "%02d:%02d",  minute,second % 60);
        }
    }


    /**
     * 3 minutes ago "刚刚"
     * a hour ago    "xx分钟前"
     * a day ago     "xx小时前"
     * 2 days ago    "xx天前"
     * otherwise     "07-22 08:20"
     */
    public static String getHowAgoReadable(long v) {
        if (v < 0) {
            return DEFAULT_START_TEXT;
        }

        // A timestamp in the future gives a negative s and therefore falls into "刚刚".
        long s = (System.currentTimeMillis() - v) / 1000;
        if (s < 60 * 3) {
            return "刚刚";
        } else if (s < 60 * 60) {
            s /= 60;
            return s + "分钟前";
        } else if (s < 60 * 60 * 24) {
            s /= 60;
            s /= 60;
            return s + "小时前";
        } else if (s < 60 * 60 * 24 * 2) {
            s /= 60;
            s /= 60;
            s /= 24;
            return s + "天前";

        } else {
            SimpleDateFormat dataFormat = new SimpleDateFormat("MM-dd HH:mm",Locale.getDefault());
            Date date = new Date(v);
            return dataFormat.format(date);
        }
    }
    /**
     * toDay 起始时间 相差天数
     */
    public static long getDaysBetweenDates(long todayMills,long historyMills) {
        // Measures from the start of todayMills' local day, and integer division truncates toward
        // zero. For example, 36 hours after that midnight gives 1, while noon of the previous day
        // gives -12h / 24h = 0.
        return (historyMills - getDayStartTimeMiles(todayMills)) / 86400000L;
    }

    public static long getDayStartTimeMiles(long todayMills) {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(todayMills);
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        return todayCalendar.getTimeInMillis();
    }

    /**
     * 判断时间戳是否在自然日 day 范围内
     * @param mills
     * @param day
     */
    public static boolean isWithinNaturalDays(long mills, int day) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(mills);
        Calendar nCalendar = Calendar.getInstance();
        // The cutoff is local midnight, day days before now, so day 0 accepts anything after the
        // start of today and day 1 anything since the start of yesterday. The boundary instant
        // itself is excluded by after.
        nCalendar.add(Calendar.DAY_OF_YEAR, -day);
        nCalendar.set(Calendar.HOUR_OF_DAY, 0);
        nCalendar.set(Calendar.MINUTE, 0);
        nCalendar.set(Calendar.SECOND, 0);
        return mCalendar.after(nCalendar);
    }

    /**
     * 判断距上次时间是否已达到过期时长
     * @param lastTime
     * @param currentTime
     * @param expiredTime
     */
    public static boolean isExpired(long lastTime, long currentTime, long expiredTime) {
        // There is no abs, so the order of arguments matters. Reaching exactly expiredTime counts
        // as expired.
        return currentTime - lastTime >= expiredTime ;
    }

}
