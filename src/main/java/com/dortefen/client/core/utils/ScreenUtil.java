package com.dortefen.client.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's width in pixels, read by initScreen.
 */
public final class ScreenUtil {

    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public int widthPixels;

    private ScreenUtil() {
    }

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public static void initScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        INSTANCE.widthPixels = metrics.widthPixels;
    }
}
