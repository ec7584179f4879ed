package com.dortefen.zpb.resume;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  // Field from default config.
  public static final String BUILD_FLAVOR = "wuba";
  // Field from build type: release
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.zpb.resume";
}
