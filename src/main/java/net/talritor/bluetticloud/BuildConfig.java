package net.talritor.bluetticloud;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    /**
     * Application package name
     */
    public static final String APPLICATION_ID = "net.talritor.bluetticloud";
    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";
    /**
     * Product Flavor
     */
    public static final String FLAVOR = "bluetti_origin";
    /**
     * Version number
     */
    public static final int VERSION_CODE = 1041;
    /**
     * Version name
     */
    public static final String VERSION_NAME = "2.3.22";

    public final static boolean LOG_DEBUG = false;
}
