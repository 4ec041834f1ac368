package com.weltetia.common.deeplinkhelper.imhelper;

import android.app.Activity;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

/**
 * Stand-in for the app's customer service chat: always usable; opens the app's chat page.
 */
public class DeeplinkDongDongHelper {

    private static final DeeplinkDongDongHelper INSTANCE = new DeeplinkDongDongHelper();

    public static DeeplinkDongDongHelper getInstance() {
        return INSTANCE;
    }

    public boolean isCanUseDongDong() {
        return true;
    }

    public void startDongDong(Activity activity, Bundle bundle) {
        DeepLinkCommonHelper.startPage(activity, "dongdong", bundle);
    }
}
