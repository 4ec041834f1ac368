package com.weltetia.corelib.utils;

/**
 * Stand-in for the app's log wrapper: debug output on, handed to android.util.Log.
 */
public class Log {

    public static boolean D = true;

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
