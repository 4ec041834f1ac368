/*
 * Shared base for wallet navigators, holding a static helper that opens a URL as a web page.
 */
package com.jd.lib.mywallet.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.jdsdk.utils.SerializableContainer;
import com.weltetia.jdsdk.utils.URLParamMap;

public abstract class BaseWalletNavigator extends BaseNavigator {
    public static void openUrl(Activity baseActivity, String url) {
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            URLParamMap urlParamMap = new URLParamMap();
            urlParamMap.put("to", url);
            Bundle myBundle = new Bundle();
            SerializableContainer myContainer = new SerializableContainer();
            myContainer.setMap(urlParamMap);
            myBundle.putSerializable("urlParamMap", myContainer);
            myBundle.putBoolean("isShowMoreBtn", false);//隐藏更多按钮
            myBundle.putInt("com.360buy:navigationDisplayFlag", -1);
            DeepLinkCommonHelper.startWebActivity(baseActivity, myBundle, true);
        }
    }
}
