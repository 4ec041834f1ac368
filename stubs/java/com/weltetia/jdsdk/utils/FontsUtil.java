package com.weltetia.jdsdk.utils;

import android.widget.TextView;

/**
 * Stand-in for the app's brand fonts: the app's font files are not here, so text keeps the
 * system font.
 */
public class FontsUtil {

    public static void changeTextFont(TextView textView, int fontType) {
    }
}
