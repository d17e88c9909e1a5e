package com.ds.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sctvcloud.pingshan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pingshan";
  public static final int VERSION_CODE = 34386;
  public static final String VERSION_NAME = "3.0.0";
  public static final String APK_NAME = "pingshan";
}
