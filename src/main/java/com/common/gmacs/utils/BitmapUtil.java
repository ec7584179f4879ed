package com.common.gmacs.utils;

import android.graphics.BitmapFactory;

public class BitmapUtil {
    /**
     * 读取本地图片的宽高（不解码像素），读取失败时为{0, 0}
     */
    public static int[] imageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
