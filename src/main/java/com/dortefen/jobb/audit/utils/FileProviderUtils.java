package com.dortefen.jobb.audit.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * 文件转Uri：7.0以上通过BinforFileProvider给出content://地址
 */
public class FileProviderUtils {

    public static String authority(Context context) {
        return context.getPackageName() + ".audit.fileprovider";
    }

    public static Uri uriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return BinforFileProvider.getUriForFile(context, authority(context), file);
        }
        return Uri.fromFile(file);
    }
}
