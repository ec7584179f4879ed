/*
 * Range checks applied to Baidu location coordinates before reporting success.
 */
package com.dortefen.client.framework.utils.location;

public class ZcmLocationUtils {


    /**
     * 纬度是否有效，正常范围：Double.MIN_VALUE到90
     *
     * @param lat 纬度
     */
    public static boolean isLatEffective(double lat) {
        return !(Double.MIN_VALUE >= lat) && !(90 < lat);
    }

    /**
     * 经度是否有效，正常范围：Double.MIN_VALUE到180
     *
     * @param lon 经度
     */
    public static boolean isLonEffective(double lon) {
        return !(Double.MIN_VALUE > lon) && !(180 < lon);
    }
}
