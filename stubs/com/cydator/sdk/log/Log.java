/*
 * Stand-in for the plug-in host's log, written to android.util.Log.
 */
package com.cydator.sdk.log;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
