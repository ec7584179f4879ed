package com.dortefen.client.share.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Util {

    public static boolean checkApkExist(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Base64图片数据转字节，可带"data:image/png;base64,"前缀；不能解码时返回null
     */
    public static byte[] getImageDataWithBase64(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            data = data.substring(comma + 1);
        }
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 分享图片的文件名：网络地址取其文件名，其他情况用默认名
     */
    public static String getShareImageName(String imageUrl, String defaultName) {
        if (UrlUtils.isHttpUrl(imageUrl)) {
            String path = android.net.Uri.parse(imageUrl).getLastPathSegment();
            if (!TextUtils.isEmpty(path) && path.contains(".")) {
                return path;
            }
        }
        return defaultName;
    }

    /**
     * 删除目录下的全部文件（目录本身保留）
     */
    public static void deleteDir(String dirPath) {
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDir(file.getPath());
            }
            file.delete();
        }
    }
}
