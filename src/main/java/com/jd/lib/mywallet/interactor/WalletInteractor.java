/*
 * Starts the wallet's two network loads and owns the state their listeners fill in. loadHomeConfig
 * fetches the menu configs and loadExtUserInfo fetches extra info for the IDs collected in
 * functionIds. Callers must fill functionIds before loadExtUserInfo, which sends nothing when it
 * is empty.
 */
package com.jd.lib.mywallet.interactor;

import com.jd.lib.mywallet.event.StringListBuilder;
import com.jd.lib.mywallet.state.WalletState;
import com.jd.lib.mywallet.utils.Md5Util;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

public final class WalletInteractor {

  /**
   * Package-private so HomeConfigListener and UserInfoListener can write results and read the sent
   * IDs directly.
   */
  WalletState walletState;
  StringListBuilder functionIds;
  PersonalInfoManager personalInfoManager;
  private IMyActivity activity;

  public WalletInteractor(IMyActivity activity) {
    this.activity = activity;
    walletState = new WalletState();
    functionIds = new StringListBuilder();
    personalInfoManager = PersonalInfoManager.getInstance();
  }

  public final WalletState getWalletState() {
    return walletState;
  }

  public final StringListBuilder getFunctionIds() {
    return functionIds;
  }

  public final PersonalInfoManager getPersonalInfoManager() {
    return personalInfoManager;
  }

  public final void loadHomeConfig() {
    HttpSetting setting = new HttpSetting();
    setting.setHost(HostConfig.getInstance().getHost("personal_host"));
    setting.setFunctionId("myWalletHome");
    // The file cache time comes from the "myJdHome" preference, 0 when never stored; the md5 of a
    // fixed key names the cache entry.
    setting.setLocalFileCache(true);
    setting.setBussinessId(100);
    setting.setMd5(Md5Util.md5("com.jd.lib.mywallet.myJdHome"));
    setting.setCacheMode(2);
    setting.setLocalFileCacheTime(SharedPreferencesUtil.getSharedPreferences().getLong("myJdHome", 0));
    setting.setListener(new HomeConfigListener(this));
    // Each call creates a new HttpGroupUtil and queues the request on an async pool tied to the
    // activity.
    new HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(setting);
  }

  public final void loadExtUserInfo() {
    // UserInfoListener reads functionIds again when the response arrives, so it should not change
    // while the request is in flight.
    if (functionIds != null && functionIds.toJsonArray().length() > 0) {
      HttpSetting setting = new HttpSetting();
      setting.setHost(HostConfig.getInstance().getHost("personal_host"));
      setting.setFunctionId("getWalletHomeInfo");
      setting.putJsonParam("functionIds", functionIds.toJsonArray());
      setting.setEffect(0);
      setting.setUseFastJsonParser(true);
      setting.setListener(new UserInfoListener(this));
      new HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(setting);
    }
  }
}
