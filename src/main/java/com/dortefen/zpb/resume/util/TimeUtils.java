/*
 * Compares timestamps and dates in whole days and formats times for display. Some methods divide
 * raw millisecond gaps by 86,400,000 (isExpired, isExceedIntervalDays,
 * differentDaysByMillisecond). Others compare calendar dates in the device's default time zone
 * (differentDays, isNaturalDaysPassed, descriptiveData). The two can disagree: 23:00 to 01:00 the
 * next day is 0 days by milliseconds but 1 by calendar.
 */
package com.dortefen.zpb.resume.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static boolean isExpired(long startTime, long endTime, int day) {
        // Integer division drops partial days and the test is strict. With day 3, a 3.5-day span
        // counts as 3 and returns false, while a 4-day span returns true.
        int day_number = (int) ((endTime - startTime) / (24 * 60 * 60 * 1000));
        if (day_number > day) {
            return true;
        }
        return false;
    }

    /**
     * 从1970到date的天数 Deprecated
     */
    @Deprecated
    public static int getDay21970(Date date) {
        Date date1970 = new Date(0);
        // Counts whole days since the epoch in UTC, ignoring the device time zone.
        long time = date.getTime() - date1970.getTime();
        long day = time / (1000 * 60 * 60 * 24);
        return (int) day;
    }

    /**
     补充时分秒毫秒，值为0
     @return
     */
    public static long getTodayStartTimeInMillis() {
        // Gives local midnight of today in the default time zone.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * 判断两个时间戳相差是否超过指定天数
     * @param beginTimeStamp
     * @param endTimeStamp
     * @param exceedDayNum 指定超过的天数
     * @return
     */
    public static boolean isExceedIntervalDays(long beginTimeStamp, long endTimeStamp, int exceedDayNum) {
        // Uses the absolute gap, so argument order does not matter. 24L makes the product a long,
        // so large day counts do not overflow int.
        if (Math.abs(beginTimeStamp - endTimeStamp) >= exceedDayNum * 24L * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * 比较two - one天数
     *
     * @param one 非负数
     * @param two 非负数
     * @return two - one 天数
     */
    public static int differentDays(Date one, Date two) {
        // Compares calendar dates only, ignoring time of day. If one's year is later, the
        // arguments are swapped and the result negated. Otherwise each full year in between adds
        // 365 or 366 by the Gregorian leap rule. Example: 31 December of a non-leap year (day 365)
        // to 1 January of the next (day 1) gives 365 + (1 − 365) = 1.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(one);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(two);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {
            if (year1 > year2) {
                return -differentDays(two, one);
            }
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            return timeDistance + (day2 - day1);
        } else {
            return day2 - day1;
        }
    }

    /**
     * 比较two - one 天数
     *
     * @param one 非负数
     * @param two 非负数
     * @return two - one 天数
     */
    public static int differentDaysByMillisecond(Date one, Date two) {
        // Truncates toward zero, so dates 23 hours apart give 0 and two before one gives a
        // negative count.
        return (int) ((two.getTime() - one.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * 将毫秒时长格式化为 mm:ss
     * @param duration
     * @return
     */
    public static String getTimeFormLong(long duration){
        // Zero or negative durations show "00:00". Minutes are not capped: 125000 ms gives "02:05"
        // and 6000000 ms gives "100:00", and leftover milliseconds are dropped.
        if(duration <= 0){
            return "00:00";
        }
        duration = duration/1000;
        int min = (int) (duration/60);
        int sec = (int) (duration%60);
        StringBuilder builder = new StringBuilder();
        builder.append(min >= 10 ? String.valueOf(min) : "0"+min);
        builder.append(":");
        builder.append(sec >= 10 ? String.valueOf(sec) : "0"+sec);
        return builder.toString();
    }

    /**
     * 显示 今年的显示 月 日 时
     * 非今年的显示 年 月 日 时
     * @param timeStamp
     * @return
     */
    public static String descriptiveData(long timeStamp){
        Calendar currentCalender = Calendar.getInstance();//当前时间
        Calendar datacalendar = Calendar.getInstance();//数据时间
        datacalendar.setTimeInMillis(timeStamp);
        // The same day gives "今天 HH:mm" and the previous day "昨天 HH:mm". Any other day in the
        // current year gives "MM-dd HH:mm", and other years the full date. Yesterday is matched by
        // day of year, so 31 December viewed on 1 January falls into the other-year branch.
        int timeSource = currentCalender.get(Calendar.YEAR)
                - datacalendar.get(Calendar.YEAR);
        String time;
        String descri = null;
        if (timeSource == 0) {
            int timesource2 = currentCalender.get(Calendar.DAY_OF_YEAR)
                    - datacalendar.get(Calendar.DAY_OF_YEAR);
            switch (timesource2) {
                case 0:
                    descri = "今天";
                    time = "HH:mm";
                    break;
                case 1:
                    descri = "昨天";
                    time = "HH:mm";
                    break;
                default:
                    time = "MM-dd HH:mm";
                    break;
            }
        } else {
            time = "yyyy-MM-dd HH:mm";
        }
        String hour = new SimpleDateFormat(time,
                Locale.getDefault()).format(datacalendar
                .getTime());

        if (!TextUtils.isEmpty(descri)) {
            return descri+" "+hour;
        } else {
            return hour;
        }
    }

    /**
     * 和 isExpired 的差异确认是作用于自然日 而不是24小时
     * 针对 控制 某个时间段 同一天只能操作一次的逻辑 ，不一定非几号 几号可以操作
     * 判定 当前时间 是否是 最近一次操作之后的第几天了
     * @param timeInMillis
     * @param day
     * @return true超过时间段 false 未超过
     */
    public static boolean isNaturalDaysPassed(long timeInMillis, int day) {
        // Both times are cut to local midnight before subtracting, so only the date change counts.
        // An action at 23:59 followed by a check at 00:01 the next day passes day 1.
        long currentTime = System.currentTimeMillis();
        boolean result = false;
        Calendar tempSrouce = Calendar.getInstance();
        tempSrouce.setTimeInMillis(timeInMillis);
        tempSrouce.set(Calendar.HOUR_OF_DAY, 0);
        tempSrouce.set(Calendar.MINUTE, 0);
        tempSrouce.set(Calendar.SECOND, 0);
        tempSrouce.set(Calendar.MILLISECOND, 0);
        long sourceTime = tempSrouce.getTimeInMillis();

        Calendar tempTarget = Calendar.getInstance();
        tempTarget.setTimeInMillis(currentTime);
        tempTarget.set(Calendar.HOUR_OF_DAY, 0);
        tempTarget.set(Calendar.MINUTE, 0);
        tempTarget.set(Calendar.SECOND, 0);
        tempTarget.set(Calendar.MILLISECOND, 0);
        long targetTime = tempTarget.getTimeInMillis();

        if ((targetTime - sourceTime) / (24 * 60 * 60 * 1000) >= day) {
            result = true;
        }
        return result;
    }

    /**
     * 判断两个时间相差是否超过指定时间
     */
    public static boolean isExpired(long startTime, long endTime, long expireTime) {
        // Plain millisecond comparison, inclusive: a gap exactly equal to expireTime counts as
        // expired.
        if (endTime - startTime >= expireTime) {
            return true;
        }
        return false;
    }
}
