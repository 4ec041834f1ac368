/*
 * Runnable that openUrlWithAction creates when an action is given. It builds the same launch
 * Bundle as ActionUrlRunnable: the URL under "to" inside a serializable parameter map, and the
 * action under "urlAction". It then starts the web activity from the stored activity.
 */
package com.jd.lib.mywallet.navigation;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.jdsdk.utils.SerializableContainer;
import com.weltetia.jdsdk.utils.URLParamMap;

final class ActionUrlWebRunnable implements Runnable {
    final BaseActivity baseActivity;
    final String url;
    final String action;
    final WalletNavigator navigator;

    ActionUrlWebRunnable(WalletNavigator navigator, String url, String action,
            BaseActivity baseActivity) {
        this.navigator = navigator;
        this.url = url;
        this.action = action;
        this.baseActivity = baseActivity;
    }

    public void run() {
        // No null or emptiness check here; openUrlWithAction only creates this task after finding
        // both the URL and the action non-empty.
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
