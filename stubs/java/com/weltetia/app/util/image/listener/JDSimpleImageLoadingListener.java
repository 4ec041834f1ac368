package com.weltetia.app.util.image.listener;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for the app's image loading callback; remote images are not loaded here.
 */
public class JDSimpleImageLoadingListener {

    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    }
}
