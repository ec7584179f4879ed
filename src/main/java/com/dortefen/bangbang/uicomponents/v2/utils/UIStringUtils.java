package com.dortefen.bangbang.uicomponents.v2.utils;

/**
 * String checks for the ui components.
 */
public final class UIStringUtils {

    private UIStringUtils() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
