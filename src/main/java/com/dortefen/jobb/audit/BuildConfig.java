package com.dortefen.jobb.audit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.dortefen.jobb.audit";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_FLAVOR = "wuba";
}
