package com.lanbeno.widget;

@SuppressWarnings("all")
public final class BuildConfig {
  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lanbeno.mall";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "3.0.2";

  public static final int VERSION_CODE = 302;

  public static final String LIBRARY_PACKAGE_NAME = "com.lanbeno.widget";

  public static final boolean LOG_ENABLE = false;
}
