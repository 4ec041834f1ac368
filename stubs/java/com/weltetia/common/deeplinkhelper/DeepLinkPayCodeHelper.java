package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the app's deep link to the payment code page.
 */
public class DeepLinkPayCodeHelper {

    public static void startPayCodeActivity(Activity activity, Bundle bundle) {
        DeepLinkCommonHelper.startPage(activity, "payCode", bundle);
    }
}
