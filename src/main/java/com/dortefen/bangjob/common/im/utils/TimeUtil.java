/*
 * Static helpers that turn seconds and epoch milliseconds into strings shown in chat: call
 * durations, today's month or date, elapsed milliseconds, and relative conversation dates. Date
 * output uses the default locale and time zone. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.dortefen.bangjob.common.im.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Formats a duration in seconds as mm:ss, or hh:mm:ss from one hour on.
     */
    public static String secondsToChatTime(int seconds) {

        String timeStr;
        int hour;
        int minute;
        int second;
        // Worked example: 3725 seconds gives minute 62 and second 5, so the hour branch runs with
        // hour 1 and minute 2, giving "01:02:05". 75 seconds stays in this branch and gives
        // "01:15".
        minute = seconds / 60;
        second = seconds % 60;
        if (minute < 60) {
            // Minute and second each get a leading zero only when below 10, so both print as two
            // digits. Minute is at most 59 in this branch.
            if (minute < 10) {
                if (second < 10) {
                    timeStr = "0" + minute + ":0" + second;
                } else {
                    timeStr = "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    timeStr = minute + ":0" + second;
                } else {
                    timeStr = minute + ":" + second;
                }
            }

        } else {
            hour = minute / 60;
            minute = minute % 60;
            // The hour is padded only when below 10. Larger hours print as they are, e.g. 36000
            // seconds gives hour 10, minute 0, second 0, giving "10:00:00".
            if (hour < 10) {

                if (minute < 10) {
                    if (second < 10) {
                        timeStr = "0" + hour + ":0" + minute + ":0" + second;
                    } else {
                        timeStr = "0" + hour + ":0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        timeStr = "0" + hour + ":" + minute + ":0" + second;
                    } else {
                        timeStr = "0" + hour + ":" + minute + ":" + second;
                    }
                }
            } else {
                if (minute < 10) {
                    if (second < 10) {
                        timeStr = hour + ":0" + minute + ":0" + second;
                    } else {
                        timeStr = hour + ":0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        timeStr = hour + ":" + minute + ":0" + second;
                    } else {
                        timeStr = hour + ":" + minute + ":" + second;
                    }
                }
            }
        }
        return timeStr;
    }

    /**
     * Formats only the two-digit month of today.
     */
    public static String getCurrentMonthAndDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        String day = sdf.format(calendar.getTime());
        if (TextUtils.isEmpty(day))
            day = "";
        return day;
    }

    /**
     * Same result as getCurrentMonthAndDay: the month of today, as two digits.
     */
    public static String getCurrentMonth() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();

        String month = sdf.format(calendar.getTime());
        if (TextUtils.isEmpty(month))
            month = "";
        return month;
    }

    /**
     * 获取时间差。
     */
    public static String diffTime(long start, long end) {

        // Returns the raw difference as a decimal string, which is negative when end precedes
        // start. For example, start 1000 and end 1500 give "500".
        long diff = end - start;
        return String.valueOf(diff);
    }

    public static String getCurrentYearMonthAndDay() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // format accepts the epoch milliseconds as a Number and renders the current moment as
        // yyyy-MM-dd.
        String days = sdf.format(System.currentTimeMillis());
        if (TextUtils.isEmpty(days))
            days = "";
        return days;
    }

    /**
     * Chooses the format by comparing calendar-day strings, not millisecond gaps. A time on
     * today's date gives "今天HH:mm", and one on the date 24 hours back gives "昨天HH:mm". Other times
     * in the current calendar year give "MM-dd", and times in any other year give "yyyy-MM-dd".
     */
    public static String formatConversationDate(long time) {
        Date date = new Date();
        // The product 24 * 3600 * 1000 is 86,400,000, which fits in an int, so it does not
        // overflow before being subtracted from the long time. The yyyy-MM-dd string of this
        // instant stands for yesterday.
        long reslong = date.getTime() - 24 * 3600 * 1000;
        Date dateBefore = new Date(reslong);

        Date d1 = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy", Locale.getDefault());
        String d1T = sdf.format(date);
        String dbef = sdf.format(dateBefore);
        String dT = sdf.format(d1);
        String today = sdf1.format(date);
        String tday = sdf1.format(d1);

        // Because whole day strings are compared, a time at 23:59 yesterday and one at 00:01 today
        // take different branches even though they are two minutes apart.
        if (d1T.equals(dT)) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("今天HH:mm", Locale.getDefault());
            return sdf2.format(d1);
        } else if (dbef.equals(dT)) {
            SimpleDateFormat sdf3 = new SimpleDateFormat("昨天HH:mm", Locale.getDefault());
            return sdf3.format(d1);
        } else {
            // Only the four-digit years are compared here, so any date in the current year that is
            // not today or yesterday drops the year.
            if (today.equals(tday)) {
                SimpleDateFormat sdf4 = new SimpleDateFormat("MM-dd", Locale.getDefault());
                return sdf4.format(d1);
            } else {
                return sdf.format(d1);
            }
        }

    }

}
