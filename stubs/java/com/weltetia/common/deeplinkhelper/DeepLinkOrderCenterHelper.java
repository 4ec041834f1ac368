package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the app's deep link to its order list, with the list's label and kind.
 */
public class DeepLinkOrderCenterHelper {

    public static void startOrderList(Activity activity, String lableName, String functionId) {
        Bundle bundle = new Bundle();
        bundle.putString("lableName", lableName);
        bundle.putString("functionId", functionId);
        DeepLinkCommonHelper.startPage(activity, "orderList", bundle);
    }
}
