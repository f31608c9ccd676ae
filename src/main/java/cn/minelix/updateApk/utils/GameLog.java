/*
 * Logging wrapper that tags messages with a class's simple name. It drops every message when the
 * debug flag is off, and the flag is fixed at true.
 */
package cn.minelix.updateApk.utils;

import android.util.Log;

public class GameLog {
    private static boolean debug = true;

    public static void e(Class<?> clazz, Exception e) {
        // Only the exception's type and message are logged, not its stack trace.
        e(clazz.getSimpleName(), e.getClass().getSimpleName() + "-->" + e.getMessage());
    }

    public static void e(Class<?> clazz, String s) {
        e(clazz.getSimpleName(), s);
    }

    public static void e(String tag, String msg) {
        if (debug)
            Log.e(tag, msg);
    }

    public static void i(Class<?> clazz, String s) {
        i(clazz.getSimpleName(), s);
    }

    public static void i(String tag, String msg) {
        if (debug)
            Log.i(tag, msg);
    }
}
