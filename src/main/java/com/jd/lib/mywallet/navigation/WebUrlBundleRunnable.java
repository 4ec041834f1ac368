/*
 * Runnable that openUrlWithAction queues when no action is given. It puts the URL under the plain
 * "url" key, with no parameter map or action, and starts the web activity from the stored
 * activity.
 */
package com.jd.lib.mywallet.navigation;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

final class WebUrlBundleRunnable implements Runnable {
    final BaseActivity baseActivity;
    final String url;
    final WalletNavigator navigator;

    WebUrlBundleRunnable(WalletNavigator navigator, String url,
            BaseActivity baseActivity) {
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
