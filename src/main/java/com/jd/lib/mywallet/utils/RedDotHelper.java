package com.jd.lib.mywallet.utils;

import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

/**
 * The red-dot version last seen for each function id, kept in the preferences (0 when none).
 */
public final class RedDotHelper {

    private static final String KEY = "wallet_reddot_";

    public static void saveRedDotVersion(String functionId, long version) {
        SharedPreferencesUtil.getSharedPreferences().edit().putLong(KEY + functionId, version).apply();
    }

    public static long getRedDotVersion(String functionId) {
        return SharedPreferencesUtil.getSharedPreferences().getLong(KEY + functionId, 0);
    }
}
