package com.weltetia.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the app's inflation helper: inflates a layout, attached to the root when given.
 */
public class ImageUtil {

    public static View inflate(Context context, int layout, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layout, root, root != null);
    }

    public static View inflate(int layout, ViewGroup root) {
        return inflate(root.getContext(), layout, root);
    }
}
