/*
 * Eagerly created singleton holding a platform tag fixed at "asia", which nothing here changes.
 */
package com.quavizo.sdk.model;

/**
 * SDK-wide settings. The platform tag names the folder of the user cache.
 */
public class SDKModle {
    private static final SDKModle instance = new SDKModle();
    private String sdkPlatformTag = "asia";

    public static SDKModle getInstance() {
        return instance;
    }

    public String getSdkPlatformTag() {
        return sdkPlatformTag;
    }
}
