/*
 * Application subclass that initializes global settings and the core library at startup, and holds
 * a static reference to itself plus a flag recording whether the extra user-info request failed.
 */
package com.jd.lib.mywallet;

import android.app.Application;
import android.content.Context;

import com.weltetia.common.auraSetting.AuraGlobalSetting;
import com.weltetia.corelib.CoreLibGateWay;

public class MyWalletApplication extends Application {

  private static MyWalletApplication instance;
  private boolean queryFailed = false;

  @Override public void onCreate() {
    super.onCreate();
    AuraGlobalSetting.initJdMallBaseApplication(this);
    CoreLibGateWay.init(true);
  }

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Android calls attachBaseContext before onCreate, so getInstance is non-null from then on;
    // before this point it returns null.
    instance = this;
  }

  /**
   * 设置查询额外接口请求的状态
   * @param queryFailed 是否查询失败
   */
  public final void setQueryFailed(boolean queryFailed) {
    this.queryFailed = queryFailed;
  }

  /**
    *<P>获取接口查询状态 </p>
    * @return 查询状态
    */
  public final boolean isQueryFailed() {
    return queryFailed;
  }

  public static MyWalletApplication getInstance() {
    return instance;
  }
}
