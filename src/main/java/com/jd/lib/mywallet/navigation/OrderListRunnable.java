/*
 * Runnable that opens the order list with the label name and function id of the HomeConfig it was
 * built with; navigateByConfig uses it for three order function ids.
 */
package com.jd.lib.mywallet.navigation;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.entity.personal.HomeConfig;

final class OrderListRunnable implements Runnable {
    final BaseActivity baseActivity;
    final HomeConfig config;
    final WalletNavigator navigator;

    OrderListRunnable(WalletNavigator navigator, BaseActivity baseActivity,
            HomeConfig config) {
        this.navigator = navigator;
        this.baseActivity = baseActivity;
        this.config = config;
    }

    public void run() {
        // config must be non-null; navigateByConfig returns early on a null config, so this holds
        // for the tasks it builds.
        DeepLinkOrderCenterHelper.startOrderList(this.baseActivity, this.config.lableName,
                this.config.functionId);
    }
}
