package com.dortefen.bangjob.ganji.common.utils;

import android.text.TextUtils;

/**
 * 赶集图片路径的尺寸换算
 */
public final class GanjiImageUtils {

    private GanjiImageUtils() {
    }

    /**
     * 把图片路径换成小图："p/big/1.jpg" 变成 "p/tiny/1.jpg"；空路径原样返回
     */
    public static String toConvertTinyType(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        return path.replace("/big/", "/tiny/");
    }
}
