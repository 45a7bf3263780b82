package com.ht.news;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalbenia.hindinews";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hindi";
  public static final int VERSION_CODE = 1413150;
  public static final String VERSION_NAME = "2.4";
  public static final boolean USE_CRASHLYTICS = true;
}
