package com.weltetia.common.utils.personal;

import android.app.Activity;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

/**
 * Stand-in for the app's special-link pages (such as the card wallet): opens the app's page for
 * the link.
 */
public class JDJumpSpecialUrlUtils {

    public static void jumpSpecialUrl(Activity activity, String url, boolean needLogin) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        DeepLinkCommonHelper.startPage(activity, "specialUrl", bundle);
    }
}
