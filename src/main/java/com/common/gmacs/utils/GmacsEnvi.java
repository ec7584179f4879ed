package com.common.gmacs.utils;

import android.content.Context;

/**
 * gmacs运行环境，由ClientManager.init设置
 */
public class GmacsEnvi {
    public static Context appContext;
    public static String appName;
    public static String appVersion;
}
