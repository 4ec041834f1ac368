/*
 * Router callback for the bank card jump in navigateByConfig. When the router reports an error, it
 * falls back to opening the binding card list directly from the stored activity.
 */
package com.jd.lib.mywallet.navigation;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.unification.router.OnCallBackListener;

final class BindCardCallback implements OnCallBackListener {

    final BaseActivity baseActivity;
    final WalletNavigator navigator;

    BindCardCallback(WalletNavigator navigator, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.baseActivity = baseActivity;
    }

    /**
     * Success needs no follow-up, so nothing runs here.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(int code, String message) {
        DeepLinkCommonHelper.startBindingCardListActivity(baseActivity,null);
    }
}
