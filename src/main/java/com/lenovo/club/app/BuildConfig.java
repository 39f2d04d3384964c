package com.lenovo.club.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lenovo.club.app";
  public static final String BUILD_TYPE = "release";
  public static final String APP_ENV = "release";
  public static final String ENABLE_LEXIANG_NATIVE = "0";
  public static final String ENABLE_FLUTTER_AAR_SHRINK = "false";
  public static final int VERSION_CODE = 1000162;
  public static final String VERSION_NAME = "V7.4.3";
}
