package com.dortefen.client.framework.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件转成可交给其他应用（如相机）的Uri：经本应用的 FileProvider，未声明时用文件Uri
 */
public class FileProviderUtils {

    public static Uri uriFromFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
