package com.dortefen.client.core.utils;

/**
 * 经纬度是否有效：在取值范围内，且不是定位失败时的 0 或 SDK 的无效值 4.9E-324
 */
public class LocationUtils {

    public static boolean isLatEffective(double lat) {
        return lat != 0 && lat != Double.MIN_VALUE && lat >= -90 && lat <= 90;
    }

    public static boolean isLonEffective(double lon) {
        return lon != 0 && lon != Double.MIN_VALUE && lon >= -180 && lon <= 180;
    }
}
