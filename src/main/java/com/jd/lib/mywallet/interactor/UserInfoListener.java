/*
 * Callback for the extra user-info request. On success it builds an ExtUserInfoResponse from the
 * JSON, the function IDs sent and the personal info manager. It stores that in WalletState, then
 * posts "net_success_extra_user" and then "net_success_query_user". On error it sets the
 * application's query-failed flag and posts only "net_success_query_user", so that event marks
 * completion either way.
 */
package com.jd.lib.mywallet.interactor;

import com.jd.lib.mywallet.MyWalletApplication;
import com.jd.lib.mywallet.event.WalletEvent;
import com.jd.lib.mywallet.state.ExtUserInfoResponse;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import de.greenrobot.event.EventBus;

final class UserInfoListener implements HttpGroup.OnAllListener {
  final WalletInteractor interactor;
  UserInfoListener(WalletInteractor interactor){
    this.interactor = interactor;
  }

  @Override
  public final void onStart() {}

  @Override
  public final void onProgress(int i, int j) {}

  @Override
  public final void onError(HttpError error) {
    if(Log.D){
      Log.e("WalletInteractor" ,"getWalletHomeInfo Error!!!");
    }
    // Relies on the application instance having been attached, as done in attachBaseContext.
    MyWalletApplication.getInstance().setQueryFailed(true);
    EventBus.getDefault().post(new WalletEvent("net_success_query_user"));
  }

  @Override
  public final void onEnd(HttpResponse response) {
    // A null response is only logged and posts no event, unlike onError.
    if(response !=null){
      ExtUserInfoResponse extUserInfoResponse = new ExtUserInfoResponse(response.getFastJsonObject() , interactor.functionIds.toJsonArray() , interactor.personalInfoManager);
      interactor.walletState.setExtUserInfoResponse(extUserInfoResponse);
      EventBus.getDefault().post(new WalletEvent("net_success_extra_user"));
      EventBus.getDefault().post(new WalletEvent("net_success_query_user"));
    }else {
      if(Log.D){
        Log.e("WalletInteractor" ,"getWalletHomeInfo onend Error!!!");
      }
    }
  }

}
