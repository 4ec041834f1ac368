package com.weltetia.jdsdk.utils;

import android.content.res.Resources;

/**
 * Stand-in for the app's density helper: dp to pixels at the system density.
 */
public class DPIUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
