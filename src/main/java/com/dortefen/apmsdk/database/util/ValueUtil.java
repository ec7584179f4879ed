package com.dortefen.apmsdk.database.util;

public class ValueUtil {

    /** Null, empty and the text "null" count as no value. */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0 || "null".equals(value);
    }
}
