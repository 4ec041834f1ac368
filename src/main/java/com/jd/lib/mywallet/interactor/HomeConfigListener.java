/*
 * Callback for the home-config request. On success it stores the response in the interactor's
 * WalletState and posts "net_success_home_config". When the response holds at least one config,
 * the raw JSON is also saved to shared preferences. On error it parses that saved JSON, restores
 * the state and posts the same event, so subscribers see cached and fresh data alike.
 */
package com.jd.lib.mywallet.interactor;

import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.lib.mywallet.event.WalletEvent;
import com.weltetia.common.entity.personal.HomeConfigResponse;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

final class HomeConfigListener implements HttpGroup.OnCommonNewListener<HomeConfigResponse> {

  final WalletInteractor interactor;

  HomeConfigListener(WalletInteractor interactor) {
    this.interactor = interactor;
  }

  @Override public final void onEnd(HttpResponse response, Object resultObject) {
    HomeConfigResponse homeConfigResponse = (HomeConfigResponse)resultObject;
    try {
      // State is set and the event posted even for a null or empty response; only the caching
      // below needs a non-empty list.
      interactor.walletState.setConfigResponse(homeConfigResponse);
      EventBus.getDefault().post(new WalletEvent("net_success_home_config"));
      if (homeConfigResponse != null && homeConfigResponse.jdHomeConfig != null && homeConfigResponse.jdHomeConfig.size() > 0) {
        // Only non-empty responses are cached, so an empty reply never overwrites an earlier
        // usable list.
        SharedPreferencesUtil.putString("com.jd.lib.mywallet.myJdHome.cache", response.getJSONObject().toString());
      }
    } catch (Exception e) {
      if (Log.D) {
        e.printStackTrace();
      }
    }
  }

  @Override public final void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    // Adds flag=home to the JSON body before the request is sent.
    httpSettingParams.putJsonParam("flag", "home");
  }

  @Override public final void onError(HttpError error) {
    if (Log.D) {
      Log.e("WalletInteractor", "Get HomeConfig info error!!!");
    }
    try {
      String cacheJson = SharedPreferencesUtil.getString("com.jd.lib.mywallet.myJdHome.cache", null);
      // With nothing cached, no event is posted, so subscribers hear nothing on a failure with no
      // prior success.
      if (!TextUtils.isEmpty(cacheJson)) {
        HomeConfigResponse homeConfigResponse = JDJSON.parseObject(cacheJson, HomeConfigResponse.class);
        interactor.walletState.setConfigResponse(homeConfigResponse);
        EventBus.getDefault().post(new WalletEvent("net_success_home_config"));
      }
    } catch (Exception e) {
      if (Log.D) {
        e.printStackTrace();
      }
    }
  }
}
