package com.valrabex.cartagena;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.valrabex.bustoledo2";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "toledo";
    public static final int VERSION_CODE = 56480;
    public static final String VERSION_NAME = "1.0.24";
    public static final String BUILD_TIME = "2019-07-26T08:42Z";
    public static final String SVN_REV = "44080";

    public static final String SAEBUS_ENDPOINT = "http://203.0.113.45:8015/";
}
