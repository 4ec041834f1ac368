package com.weltetia.common.utils;

import android.widget.ImageView;

import com.weltetia.app.util.image.listener.JDSimpleImageLoadingListener;

/**
 * Stand-in for the app's remote image loader: loads nothing, so views keep their placeholder.
 */
public class JDImageUtils {

    public static void displayImage(String url, ImageView imageView) {
    }

    public static void displayImage(String url, ImageView imageView, JDSimpleImageLoadingListener listener) {
    }
}
