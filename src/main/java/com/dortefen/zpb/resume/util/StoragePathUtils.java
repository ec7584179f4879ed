/*
 * Resolves the app's cache and files folders on external storage, with fallbacks when storage is
 * not mounted or the folder cannot be created. Both getters read the static context, so
 * setApplicationContext must run before either is called.
 */
package com.dortefen.zpb.resume.util;

import android.content.Context;
import android.os.Environment;

import com.dortefen.hrg.utils.log.Logger;

import java.io.File;

public class StoragePathUtils {
    private final static String TAG = StoragePathUtils.class.getSimpleName();

    private static Context mContext;

    public static void setApplicationContext(Context context) {
        mContext = context;
    }

    /**
     * The context's external cache dir is used when the state is MEDIA_MOUNTED; otherwise a path
     * is built under the external storage root. If that folder neither exists nor can be made, the
     * internal cache dir is used. A failure reading the storage state counts as not mounted.
     */
    public static File getExternalCacheDir() {
        String status = "";
        try {
            status = Environment.getExternalStorageState();
        } catch (Exception e) {
        }
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            appCacheDir = mContext.getExternalCacheDir();
        }

        if (appCacheDir == null) {
            final String cacheDir = "/Android/data/" + mContext.getPackageName() + "/cache/";
            appCacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        }
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Logger.w(TAG, "Unable to create external cache directory");
            appCacheDir = mContext.getCacheDir();
        }

        return appCacheDir;
    }

    /**
     * Follows the same steps for the files folder, but returns null rather than an internal
     * fallback when the folder cannot be made. Unlike the cache getter, it is an instance method.
     */
    public File getExternalFilesDir() {
        String status = "";
        try {
            status = Environment.getExternalStorageState();
        } catch (Exception e) {
        }
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            appCacheDir = mContext.getExternalFilesDir(null);
        }

        if (appCacheDir == null) {
            final String cacheDir = "/Android/data/" + mContext.getPackageName() + "/files/";
            appCacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        }
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Logger.w(TAG, "Unable to create external cache directory");
            appCacheDir = null;
            return appCacheDir;
        }
        return appCacheDir;
    }
}
