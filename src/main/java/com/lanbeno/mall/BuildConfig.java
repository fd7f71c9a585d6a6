package com.lanbeno.mall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanbeno.mall";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 302;
  public static final String VERSION_NAME = "3.0.2";
  // Fields from build type: release
  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
  public static final boolean LOG_ENABLE = false;
}
