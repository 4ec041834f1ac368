package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the payment SDK's quick pass page: started for a result with the request code.
 */
public class DeeplinkJDpayQuickPassSdkHelper {

    public static void startJDPayActivityForResult(Activity activity, Bundle bundle, int requestCode) {
        activity.startActivityForResult(new Intent(DeepLinkCommonHelper.PAGE + "quickPass").putExtras(bundle), requestCode);
    }
}
