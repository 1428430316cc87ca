package com.elvemex.wongtaisin2014;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elvemex.wongtaisin2014";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.4.2.0";
  public static final int VERSION_CODE = 3420;
}
