/*
 * Router callback used by GiftCardRunnable. On a router error it opens the gift card page through
 * the deep link helper, using the activity held by the runnable that created it.
 */
package com.jd.lib.mywallet.navigation;

import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.unification.router.OnCallBackListener;

final class GiftCardCallback implements OnCallBackListener {
    final GiftCardRunnable runnable;

    GiftCardCallback(GiftCardRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(int code, String message) {
        DeepLinkCommonHelper.startMyGiftCardActivity(runnable.baseActivity, null);
    }
}
