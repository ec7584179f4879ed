package com.dortefen.client.framework;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final boolean isTestPackage = false;

    public static final boolean ZLOG_UPLOAD_QUICK_MODE = false;

    public static final boolean BYTEDANCE_CHANANLE = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.client.framework";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
