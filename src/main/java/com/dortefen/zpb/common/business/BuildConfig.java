package com.dortefen.zpb.common.business;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.zpb.common.business";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_FLAVOR = "wuba";
}
