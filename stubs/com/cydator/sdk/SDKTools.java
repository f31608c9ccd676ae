/*
 * Stand-in for the plug-in host's SDKTools.
 */
package com.cydator.sdk;

public class SDKTools {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
