package com.lannorel.mcjl;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lannorel.mcjl";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "oppo";
    public static final int VERSION_CODE = 40;
    public static final String VERSION_NAME = "O4.0";
}
