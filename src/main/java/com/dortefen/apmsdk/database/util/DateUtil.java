package com.dortefen.apmsdk.database.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatDatetime(Date date) {
        return date == null ? null : new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }

    public static Date parseDatetime(String text) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.US).parse(text);
    }
}
