/*
 * Runnable that opens the gift card page; navigateByConfig queues it for the "jingdongka" function
 * id.
 */
package com.jd.lib.mywallet.navigation;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterUtil;

final class GiftCardRunnable implements Runnable {
    final BaseActivity baseActivity;
    final WalletNavigator navigator;

    GiftCardRunnable(WalletNavigator navigator, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.baseActivity = baseActivity;
    }

    public void run() {
        // When router jumps are enabled, the page opens through the router, and GiftCardCallback
        // opens it directly if the router reports an error. Otherwise the deep link helper opens
        // the page straight away.
        if (JDRouterUtil.isRouterJump())
            JDRouter.to("JDMyJdModule", "showMyGiftCard")
            .onCallBackListener(new GiftCardCallback(this))
                .jump(baseActivity);
        else
            DeepLinkCommonHelper.startMyGiftCardActivity(baseActivity,null);
    }
}
