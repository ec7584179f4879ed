package com.dortefen.zpb.speed.refresh.utils;

import android.graphics.Color;

public class SafeOperateUtil {

    /**
     * 解析颜色，格式不对时返回透明色而不抛异常
     */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }
    }
}
