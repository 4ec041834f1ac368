/*
 * Runnable that navigateByConfig queues for a URL without the openapp prefix and without an
 * action. It starts the web activity with only the URL under "url", the same Bundle shape as
 * WebUrlBundleRunnable.
 */
package com.jd.lib.mywallet.navigation;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

final class WebUrlRunnable implements Runnable {
    final BaseActivity baseActivity;
    final String url;
    final WalletNavigator navigator;

    WebUrlRunnable(WalletNavigator navigator, String url, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.url = url;
        this.baseActivity = baseActivity;
    }

    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        DeepLinkCommonHelper.startWebActivity(this.baseActivity, bundle, true);
    }
}
