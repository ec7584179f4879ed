package com.dortefen.zlog.abs;

import android.app.Application;

import java.io.File;

/**
 * 宿主应用为 zlog 提供的运行环境
 */
public interface IZLogAppEnv {

    Application getApplication();

    /**
     * 各 worker 的日志目录都在此目录下
     */
    File getZLogRootDir();

    String getUid();

    boolean isDebug();

    int getCurNetType();

    boolean isNetAvailable();

    boolean isUserLogin();

    boolean checkHasPermission(String[]... permissionsCheckArray);
}
