/*
 * Runnable that opens the Jimi screen through DeeplinkJimiHelper, using parameters generated with
 * the user's pin and a source of "app". navigateByConfig queues it for the Jimi type or function
 * id.
 */
package com.jd.lib.mywallet.navigation;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkJimiHelper;
import com.weltetia.common.deeplinkhelper.imhelper.JimiParameterBuilder;

final class JimiRunnable implements Runnable {
    final BaseActivity baseActivity;
    final WalletNavigator navigator;

    JimiRunnable(WalletNavigator navigator, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.baseActivity = baseActivity;
    }

    public void run() {
        JimiParameterBuilder builder = JimiParameterBuilder.generateWithPin();
        // A null builder means nothing opens and nothing is reported.
        if (builder != null) {
            builder.addSource("app");
            DeeplinkJimiHelper.getInstance().startJimiActivity(baseActivity, builder.getAllParameters());
        }
    }
}
