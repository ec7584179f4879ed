package com.dortefen.hrg.utils;

import android.graphics.Color;
import android.text.TextUtils;

public final class ColorTools {
    private ColorTools() {
    }

    /**
     * Takes #RRGGBB or #AARRGGBB; other text throws IllegalArgumentException.
     */
    public static int parseColor(String color) {
        return Color.parseColor(color.trim());
    }

    public static int parseColor(String color, int defColor) {
        if (TextUtils.isEmpty(color)) {
            return defColor;
        }
        try {
            return parseColor(color);
        } catch (Exception e) {
            return defColor;
        }
    }
}
