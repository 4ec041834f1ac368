package com.weltetia.jdsdk.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the app's toast helper: a plain short Toast.
 */
public class ToastUtils {

    public static void shortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
