package com.telnetor.sdk.utils;

import java.math.BigDecimal;

/**
 * 金额运算，避免 double 直接相减的精度误差
 */
public class Arith {

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
