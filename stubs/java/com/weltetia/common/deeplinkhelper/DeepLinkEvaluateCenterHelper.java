package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the app's deep link to its evaluation centre page.
 */
public class DeepLinkEvaluateCenterHelper {

    public static void startEvaluateCenter(Activity activity, Bundle bundle) {
        DeepLinkCommonHelper.startPage(activity, "evaluateCenter", bundle);
    }
}
