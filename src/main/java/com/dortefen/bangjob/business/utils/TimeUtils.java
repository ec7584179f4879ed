/*
 * Formats clock values as zero-padded two-digit strings, builds an hour list where each hour
 * carries its own list of minutes for picker-style selection, and turns a compact yyyyMMdd day
 * string into a "yyyy-MM-dd HH:mm" string fixed at 23:59 of that day. getFormatTimeString is the
 * shared padding step that the hour/minute builders rely on.
 */
package com.dortefen.bangjob.business.utils;

import com.dortefen.bangjob.common.utils.vo.ShowData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TimeUtils {

    public static String getHourAndMin(int h, int m, String separate) {
        return getFormatTimeString(h) + separate
                + getFormatTimeString(m);
    }

    /**
     * Both parts must be decimal integer strings; Integer.parseInt throws NumberFormatException on
     * null, empty or non-numeric input before any formatting happens.
     */
    public static String getHourAndMin(String h, String m, String separate) {
        return getFormatTimeString(Integer.parseInt(h)) + separate
                + getFormatTimeString(Integer.parseInt(m));
    }

    /**
     * Hours run from minH up to but not including maxH, and each hour gets its own fresh list of
     * sixty minute entries labelled 00 to 59; for example (8, 10) yields two entries, 08 and 09,
     * each with 60 children, and minH >= maxH yields an empty list.
     */
    public static ArrayList<ShowData> getHourMinShowDataArrayList(int minH, int maxH) {
        ArrayList<ShowData> arr = new ArrayList<ShowData>();
        for (int i = minH; i < maxH; i++) {
            ShowData data = new ShowData();
            data.mLabel = getFormatTimeString(i);
            data.mValue = i;
            ArrayList<ShowData> arr1 = new ArrayList<ShowData>();

            for (int j = 0; j < 60; j++) {
                ShowData data1 = new ShowData();
                data1.mLabel = getFormatTimeString(j);
                data1.mValue = j;
                arr1.add(data1);
            }
            data.mList = arr1;
            arr.add(data);
        }
        return arr;
    }

    /**
     * Only values below 10 get a leading zero: 7 becomes "07" while 12 stays "12".
     */
    public static String getFormatTimeString(int num) {// 格式化时间

        String str = "";

        if (num < 10) {
            str += "0" + num;
        } else {
            str += num;
        }
        return str;
    }

    /**
     * yyyyMMdd 转 yyyy-MM-dd HH:mm
     */
    public static String formatDateFromeString(String dayStr){
        Calendar calendar = Calendar.getInstance();
        // Reads the first eight characters as year, month and day, so shorter input makes
        // substring throw; the month is reduced by one because Calendar months start at zero, and
        // the time is set to 23:59:00.
        calendar.set(Integer.parseInt(dayStr.substring(0, 4)),Integer.parseInt(dayStr.substring(4, 6))-1,Integer.parseInt(dayStr.substring(6, 8)),23,59,0);
        SimpleDateFormat format  = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(calendar.getTime()) ;
    }
}
