package com.lenovo.tracking.point;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.lenovo.tracking.point";
  public static final String BUILD_TYPE = "release";
  public static final String APP_ENV = "release";
}
