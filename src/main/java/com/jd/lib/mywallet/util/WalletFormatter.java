package com.jd.lib.mywallet.util;

import android.text.TextUtils;

import com.weltetia.common.entity.personal.HomeConfig;

import java.util.List;
import java.util.Locale;

/**
 * How the wallet shows its values, and the lookup of a floor's child entry.
 */
public final class WalletFormatter {

    /** Two decimals with thousands separators: 1234.5 gives "1,234.50". */
    public static CharSequence formatMoney(double money) {
        return String.format(Locale.US, "%,.2f", money);
    }

    public static CharSequence formatCount(int count) {
        return String.valueOf(count);
    }

    /** A value as given, "--" when there is none. */
    public static CharSequence formatValue(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    public static CharSequence formatText(String text) {
        return text == null ? "" : text;
    }

    /** The direct child entry of that id, or null (also for a null parent). */
    public static HomeConfig findChildConfig(HomeConfig parent, String functionId) {
        if (parent == null) {
            return null;
        }
        HomeConfig child = find(parent.showItem, functionId);
        return child != null ? child : find(parent.chindItem, functionId);
    }

    private static HomeConfig find(List<HomeConfig> configs, String functionId) {
        if (configs != null) {
            for (HomeConfig config : configs) {
                if (config != null && TextUtils.equals(config.functionId, functionId)) {
                    return config;
                }
            }
        }
        return null;
    }
}
