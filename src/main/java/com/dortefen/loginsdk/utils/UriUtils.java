package com.dortefen.loginsdk.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class UriUtils {
    private UriUtils() {
    }

    /**
     * file:// 直接取路径，content:// 查询媒体库的 _data 列；取不到时抛出异常
     */
    public static String toFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        try (Cursor c = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                if (path != null) {
                    return path;
                }
            }
        }
        throw new IllegalArgumentException("no file for " + uri);
    }
}
