/*
 * Runnable that starts the evaluate center from the stored activity with no extra Bundle;
 * navigateByConfig queues it for the "daipingjia" function id.
 */
package com.jd.lib.mywallet.navigation;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkEvaluateCenterHelper;

final class EvaluateCenterRunnable implements Runnable {
    final BaseActivity baseActivity;
    final WalletNavigator navigator;

    EvaluateCenterRunnable(WalletNavigator navigator, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.baseActivity = baseActivity;
    }

    public void run() {
        DeepLinkEvaluateCenterHelper.startEvaluateCenter(this.baseActivity, null);
    }
}
