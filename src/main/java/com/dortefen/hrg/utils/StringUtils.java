package com.dortefen.hrg.utils;

/**
 * The parse methods throw on text that is not a number, like the JDK ones they call; surrounding
 * blanks are dropped first.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null and for text of blanks only.
     */
    public static boolean isTrimEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static int parseInt(String value) {
        return Integer.parseInt(value.trim());
    }

    public static long parseLong(String value) {
        return Long.parseLong(value.trim());
    }

    public static float parseFloat(String value) {
        return Float.parseFloat(value.trim());
    }

    public static double parseDouble(String value) {
        return Double.parseDouble(value.trim());
    }

    /**
     * Only "true" (any case) is true; null is false.
     */
    public static boolean parseBoolean(String value) {
        return value != null && Boolean.parseBoolean(value.trim());
    }
}
