package com.dortefen.client.module.number.publish.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0D;
        }
    }

    /**
     * 保留scale位小数，roundingMode取BigDecimal.ROUND_*的值
     */
    public static double round(double value, int scale, int roundingMode) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.valueOf(roundingMode)).doubleValue();
    }
}
