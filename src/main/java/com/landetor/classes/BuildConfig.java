package com.landetor.classes;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.oblarex.funnysayingsringtones";

  public static final String BUILD_TYPE = "release";
}
