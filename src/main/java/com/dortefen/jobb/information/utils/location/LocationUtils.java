/*
 * Range checks for coordinates: latitude passes only from 0 to 90 and longitude only from 0 to
 * 180, both inclusive.
 */
package com.dortefen.jobb.information.utils.location;

/**
 * 定位工具类
 *
 */
public class LocationUtils {

    public static boolean isLatEffective(double latitude) {
        if (0D > latitude || 90D < latitude) {
            return false;
        }
        return true;
    }

    public static boolean isLonEffective(double longitude) {
        if (0D > longitude || 180D < longitude) {
            return false;
        }
        return true;
    }
}
