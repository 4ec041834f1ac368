package com.weltetia.common.deeplinkhelper.imhelper;

import android.app.Activity;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

/**
 * Stand-in for the app's assistant robot: opens the app's robot page.
 */
public class DeeplinkJimiHelper {

    private static final DeeplinkJimiHelper INSTANCE = new DeeplinkJimiHelper();

    public static DeeplinkJimiHelper getInstance() {
        return INSTANCE;
    }

    public void startJimiActivity(Activity activity, Bundle parameters) {
        DeepLinkCommonHelper.startPage(activity, "jimi", parameters);
    }
}
