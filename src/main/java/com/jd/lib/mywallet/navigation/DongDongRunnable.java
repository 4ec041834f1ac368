/*
 * Runnable that opens the chat screen through DeeplinkDongDongHelper, using parameters generated
 * with the user's pin and a fixed "from" value. navigateByConfig queues it for the "zaixiankefu"
 * function id.
 */
package com.jd.lib.mywallet.navigation;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;

final class DongDongRunnable implements Runnable {
    final BaseActivity baseActivity;
    final WalletNavigator navigator;

    DongDongRunnable(WalletNavigator navigator, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.baseActivity = baseActivity;
    }

    public void run() {
        DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
        // generateWithPin can return null; in that case nothing opens and no error is shown.
        if (builder != null) {
            builder.addFrom("com.jd.start.dd.customer.service.mgr");
            DeeplinkDongDongHelper.getInstance().startDongDong(baseActivity, builder.getBundle());
        }
    }
}
