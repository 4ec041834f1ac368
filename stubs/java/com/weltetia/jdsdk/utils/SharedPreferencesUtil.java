package com.weltetia.jdsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the app's preferences helper: the application's real SharedPreferences.
 */
public class SharedPreferencesUtil {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("jdAndroidClient", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }
}
