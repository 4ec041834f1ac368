/*
 * Runnable that opens a web page for a URL together with an action string; navigateByConfig builds
 * it and hands it to LoginUserHelper.executeLoginRunnable. The URL goes into a parameter map under
 * "to". The action travels beside it in the Bundle under "urlAction".
 */
package com.jd.lib.mywallet.navigation;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.jdsdk.utils.SerializableContainer;
import com.weltetia.jdsdk.utils.URLParamMap;

final class ActionUrlRunnable implements Runnable {
    final BaseActivity baseActivity;
    final String url;
    final String action;
    final WalletNavigator navigator;

    ActionUrlRunnable(WalletNavigator navigator, String url, String action, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.url = url;
        this.action = action;
        this.baseActivity = baseActivity;
    }

    /**
     * Unlike openUrl there is no http check here, and the more button is not hidden.
     */
    public void run() {
        // The map is wrapped in SerializableContainer so the whole map can go into the Bundle as
        // one Serializable value under "urlParamMap".
        URLParamMap urlParamMap = new URLParamMap();
        urlParamMap.put("to", this.url);
        Bundle bundle = new Bundle();
        SerializableContainer serializableContainer = new SerializableContainer();
        serializableContainer.setMap(urlParamMap);
        bundle.putSerializable("urlParamMap", serializableContainer);
        bundle.putString("urlAction", this.action);
        DeepLinkCommonHelper.startWebActivity(this.baseActivity, bundle, true);
    }
}
