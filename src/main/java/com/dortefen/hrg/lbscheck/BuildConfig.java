package com.dortefen.hrg.lbscheck;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.hrg.lbscheck";
  public static final String BUILD_TYPE = "release";
  // Field from product flavor: wuba
  public static final String BUILD_FLAVOR = "wuba";
}
