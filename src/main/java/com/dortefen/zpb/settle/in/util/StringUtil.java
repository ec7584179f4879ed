/*
 * Maps null or empty strings to "" through TextUtils.isEmpty and returns any other input
 * unchanged.
 */
package com.dortefen.zpb.settle.in.util;

import android.text.TextUtils;

public class StringUtil {

    /**
     * 返回一个非空的字符串，有值返回原值，null 返回 ""
     */
    public static String getSafeStr(String string){
        return TextUtils.isEmpty(string)?"":string;
    }
}
