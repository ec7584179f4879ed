package com.dortefen.client.module.boss.community.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 招聘圈列表里的数据格式化
 */
public class CommunityDataUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 一分钟内为"刚刚"，一小时内为"N分钟前"，一天内为"N小时前"，今年内为"MM-dd"，更早为"yyyy-MM-dd"
     */
    public static String dateFormat(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(thisYear ? "MM-dd" : "yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 0 及以下显示 zeroText，一万以上显示 "1.2万"
     */
    public static String countFormat(int count, String zeroText) {
        if (count <= 0) {
            return zeroText;
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    /**
     * "姓名·身份"，没有身份时只有姓名
     */
    public static String getUserNamAndIdentify(String name, String identify) {
        String n = name == null ? "" : name;
        return identify == null || identify.isEmpty() ? n : n + "·" + identify;
    }
}
