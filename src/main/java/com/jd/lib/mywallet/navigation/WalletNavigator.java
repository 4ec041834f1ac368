/*
 * Routes a tap on a wallet home config entry to its target screen and then reports the click.
 * navigateByConfig picks a branch from functionId, type and next. Many branches wrap the launch in
 * a small Runnable and hand it to LoginUserHelper.executeLoginRunnable, while the help, bank card,
 * kabao and two payment branches launch directly. openUrlWithAction is the shared entry for web
 * pages that may carry an action. After any branch that does not return early, the click is sent
 * to WalletClickTracker.
 */
package com.jd.lib.mywallet.navigation;

import android.os.Bundle;
import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.lib.mywallet.tracking.WalletClickTracker;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkPayCodeHelper;
import com.weltetia.common.deeplinkhelper.DeeplinkJDpayQuickPassSdkHelper;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;
import com.weltetia.common.entity.JDPayCodeParam;
import com.weltetia.common.entity.JDQuickPassParam;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterUtil;
import com.weltetia.common.utils.UserUtil;
import com.weltetia.common.utils.personal.JDJumpSpecialUrlUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.widget.ToastUtils;

public final class WalletNavigator extends BaseWalletNavigator {
    public final int navigationType = 6;

    /**
     * Opens myUrl as a web page via executeLoginRunnable. A non-empty urlAction queues
     * ActionUrlWebRunnable; otherwise it queues WebUrlBundleRunnable, which passes the URL under
     * "url". A null or empty myUrl does nothing. For example ("u", "") queues
     * WebUrlBundleRunnable, and ("u", "to") queues ActionUrlWebRunnable.
     */
    public final void openUrlWithAction(BaseActivity baseActivity, final String myUrl, final String urlAction) {
        if (!TextUtils.isEmpty(myUrl))
            if (!TextUtils.isEmpty(urlAction)) {//带urlAction参数打开H5页面
                LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                    new ActionUrlWebRunnable(this, myUrl, urlAction, baseActivity));
            } else if (!TextUtils.isEmpty(myUrl)) {//直接打开H5页面
                LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                    new WebUrlBundleRunnable(this, myUrl, baseActivity));
            }
    }

    /**
     * Dispatches one config entry; a null config is ignored without any tracking. Checks run in
     * order, so the two chat checks win over next. For example, functionId "jimjiqi" with next "1"
     * opens the Jimi screen, returns, and never reaches the tracking call.
     */
    public final void navigateByConfig(BaseActivity baseActivity, HomeConfig config) {
        if (config == null) return;
        // This branch needs both the function id and the helper's availability. If the helper is
        // unavailable, a "zaixiankefu" entry falls through to the later checks and is tracked.
        if ("zaixiankefu".equals(config.functionId) && DeeplinkDongDongHelper.getInstance().isCanUseDongDong()) {
            LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                new DongDongRunnable(this, baseActivity));
            return;
        } else if ("cd_jimi".equals(config.type) || "jimjiqi".equals(config.functionId)) {
            LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                new JimiRunnable(this, baseActivity));
            return;
        } else if (TextUtils.equals(config.next, "0")) {

            // An empty mUrl shows an error toast and returns before tracking, so no click is
            // recorded for that entry.
            if (TextUtils.isEmpty(config.mUrl)) {
                ToastUtils.shortToast(baseActivity, "获取配置错误 无法启动目标页面");
                return;
            }

            if ("shiyongbangzhu".equals(config.functionId)) {//帮助详情
                String myUrl = config.mUrl;
                // This branch launches directly without executeLoginRunnable, and does nothing
                // when baseActivity is null.
                if (!TextUtils.isEmpty(myUrl) && baseActivity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", myUrl);
                    DeepLinkCommonHelper.startWebActivity(baseActivity, bundle, true);
                }
            } else if (TextUtils.equals(config.functionId, "zengshuizizhi")) {//打开H5纳税资质
                // These three function ids skip the openapp prefix check below and go straight
                // through openUrlWithAction.
                openUrlWithAction(baseActivity, config.mUrl, config.action);
            } else if (TextUtils.equals(config.functionId, "xiaobaixinyong")) {//打开H5小白信用
                openUrlWithAction(baseActivity, config.mUrl, config.action);
            } else if (TextUtils.equals(config.functionId, "shimingrenzheng")) {//打开H5实名认证
                openUrlWithAction(baseActivity, config.mUrl, config.action);
            } else {
                String myUrl = config.mUrl;
                String urlAction = config.action;
                if (!TextUtils.isEmpty(myUrl)) {
                    // A URL with the openapp prefix goes to OpenAppUrlRunnable instead of a web
                    // page. Other URLs open as web pages: with ActionUrlRunnable when an action is
                    // set, and with WebUrlRunnable otherwise.
                    if (myUrl.startsWith("openapp.jdmobile")) {
                        LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                            new OpenAppUrlRunnable(this, myUrl, baseActivity));
                    } else if (!TextUtils.isEmpty(urlAction)) {//带urlAction参数打开H5页面
                        LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                            new ActionUrlRunnable(this, myUrl, urlAction, baseActivity));
                    } else if (!TextUtils.isEmpty(myUrl)) {//直接打开H5页面
                        LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                            new WebUrlRunnable(this, myUrl, baseActivity));
                    }
                }
            }
        } else if (TextUtils.equals(config.next, "1")) {
            // The three order function ids share OrderListRunnable, which reads lableName and
            // functionId from this same config.
            if ("dingdanchaxun".equals(config.functionId) || "daifukuan".equals(config.functionId) || "daishouhuo".equals(config.functionId)) {//订单查询 待付款 待收货
                LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                    new OrderListRunnable(this, baseActivity, config));
            } else if ("daipingjia".equals(config.functionId)) {//待评价
                LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                    new EvaluateCenterRunnable(this, baseActivity));
            } else if ("dianyingpiao".equals(config.functionId)) {//电影票
                LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                    new MovieRunnable(this, baseActivity));
            } else if ("youhuiquan".equals(config.functionId)) {//优惠券
                LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                    new CouponRunnable(this, baseActivity));
            } else if ("jingdongka".equals(config.functionId)) {//礼品卡
                LoginUserHelper.getInstance().executeLoginRunnable(baseActivity,
                    new GiftCardRunnable(this, baseActivity));
            } else if ("jiebangyinhangka".equals(config.functionId)) {
                // The bank card entry does not go through executeLoginRunnable. Under router
                // jumps, BindCardCallback opens the card list directly if the router reports an
                // error.
                if (JDRouterUtil.isRouterJump())
                    JDRouter.to("JDMyJdModule", "showMyBankCard")
                        .onCallBackListener(new BindCardCallback(this, baseActivity))
                        .jump(baseActivity);
                else
                    DeepLinkCommonHelper.startBindingCardListActivity(baseActivity,null);
            } else if (TextUtils.equals(config.functionId, "kabao")) {
                // kabao hands mUrl to the special URL helper, also without executeLoginRunnable.
                JDJumpSpecialUrlUtils.jumpSpecialUrl(baseActivity, config.mUrl, true);
            } else if ("fukuanma".equals(config.functionId)) {
                // The payment code page opens only when a user pin is present. With no pin, this
                // branch does nothing but still reaches tracking.
                String jdId = LoginUserBase.getUserPin();
                if (!TextUtils.isEmpty(jdId)) {
                    // Any exception while building the parameter or starting the page is caught,
                    // so a failure leaves the user on the current screen; the message is logged
                    // only when Log.D is set.
                    try {
                        JDPayCodeParam jdPayCodeParam = new JDPayCodeParam();
                        jdPayCodeParam.jdId = jdId;
                        jdPayCodeParam.mode = "Native";
                        jdPayCodeParam.token = UserUtil.getWJLoginHelper().getA2();
                        jdPayCodeParam.source = "jdmall";
                        jdPayCodeParam.extraInfo = "jdapp-wdqb-fkm";
                        // The parameter object is serialized to JSON and passed under "param"
                        // beside a fixed businessType.
                        String myParam = JDJSON.toJSONString(jdPayCodeParam);
                        Bundle bundleForPay = new Bundle();
                        bundleForPay.putString("businessType", "JDPayPaymentCode");
                        bundleForPay.putString("param", myParam);
                        DeepLinkPayCodeHelper.startPayCodeActivity(baseActivity, bundleForPay);
                    } catch (Exception e) {
                        if (Log.D) {
                            Log.d("WalletNavigator", " jumpPaymentCode.Exception-->>" + e.getMessage());
                        }
                    }
                }
            } else if ("dongpayment".equals(config.functionId) && baseActivity != null) {
                // This branch sends whatever getUserPin returns without checking it, and it
                // requires a non-null baseActivity.
                try {
                    JDQuickPassParam quickPassParam = new JDQuickPassParam();
                    quickPassParam.source = "jdmall_wallet";
                    quickPassParam.mode = "NATIVE";
                    quickPassParam.sessionKey = UserUtil.getWJLoginHelper().getA2();
                    quickPassParam.pin = LoginUserBase.getUserPin();
                    String quickPassParamJson = JDJSON.toJSONString(quickPassParam);
                    Bundle quickPassBundle = new Bundle();
                    quickPassBundle.putString("JDPAY_ENTRANCE_VERIFY", "JD_PAY_QUICK_PASS");
                    quickPassBundle.putString("JD_QUICK_PASS_PARAM", quickPassParamJson);
                    DeeplinkJDpayQuickPassSdkHelper.startJDPayActivityForResult(baseActivity,quickPassBundle,1026);
                } catch (Exception ex) {
                    // Failures are swallowed; the stack trace prints only when Log.D is set.
                    if (Log.D) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Tracking runs for every branch that did not return early, including next values other
        // than "0" or "1" and function ids that matched nothing. With an eventId, the event click
        // is sent with the entry's pageId; otherwise the whole config is reported.
        if (TextUtils.isEmpty(config.eventId)) {
            WalletClickTracker.sendConfigClick(baseActivity, config);
        } else {
            WalletClickTracker.sendEventClick(baseActivity, config.eventId, "", config.pageId);
        }
    }
}
