package com.dortefen.job.dynamicupdate.jsengine.config;

import android.content.Context;

import com.dortefen.job.dynamicupdate.jsengine.utils.DUFileUtil;

import java.io.File;

/**
 * js模板的路径：用assets时以ASSET_PATH开头，否则在本地目录的版本号子目录下
 */
public class Config {
    public static final String ASSET_PATH = "file:///android_asset/";

    public static String getJsRootDir(Context context, boolean useAsset, String version) {
        if (useAsset) {
            return ASSET_PATH + DUFileUtil.JS_DIR_PATH_TEMPLATES + "/";
        }
        return DUFileUtil.getJSLocalDirPath(context) + File.separator + version + File.separator;
    }

    public static String getJsVersionFilePath(Context context, boolean useAsset, String version) {
        return getJsRootDir(context, useAsset, version) + "version";
    }

    public static String getResDir(Context context, boolean useAsset, String version) {
        return getJsRootDir(context, useAsset, version) + "res";
    }

    public static String getLayoutDir(Context context, boolean useAsset, String version) {
        return getJsRootDir(context, useAsset, version) + DUFileUtil.LAYOUT;
    }

    public static String getViewUrl(Context context, String viewFile, boolean useAsset, String version) {
        return getJsRootDir(context, useAsset, version) + viewFile;
    }
}
