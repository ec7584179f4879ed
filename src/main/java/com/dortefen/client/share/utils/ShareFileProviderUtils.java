package com.dortefen.client.share.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareFileProviderUtils {

    /**
     * 文件转成可交给其他应用的Uri：经本应用的分享FileProvider，未声明时用文件Uri
     */
    public static Uri uriFromFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".zcmshare.fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
