/*
 * Sends the unBindBankCard request for one card's cardId to the personal host and reports the
 * outcome to the detail view through onUnbindSuccess or onUnbindFail. The request runs on the
 * asynchronous pool of the view's activity, and the listener calls back into the view when it
 * ends.
 */
package com.jd.lib.mywallet.mybankcard.detail.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.jd.lib.mywallet.mybankcard.detail.mvp.view.BindingCardDetailView;
import com.jd.lib.mywallet.mybankcard.list.model.entity.BankCard;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Asks the server to unbind a card; an answer with code "0" is a success, any other answer or a
 * failed request is a failure.
 */
public class BindingCardDetailPresenter extends BasePresenter<BindingCardDetailView> {

    public void doUnbind(BankCard card) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("unBindBankCard");
        setting.putJsonParam("cardId", card.cardId);
        setting.setListener(new HttpGroup.OnCommonNewListener<JSONObject>() {
            @Override
            public void onEnd(HttpResponse response, Object result) {
                // The constant comes first, so a missing code, which getString gives as null,
                // counts as a failure instead of throwing.
                if ("0".equals(((JSONObject) result).getString("code"))) {
                    getUI().onUnbindSuccess();
                } else {
                    getUI().onUnbindFail();
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }

            @Override
            public void onError(HttpError error) {
                getUI().onUnbindFail();
            }
        });
        // The view must also be an IMyActivity: it is cast to one to get the request pool, and a
        // view that is not one fails here with a ClassCastException.
        new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) getUI(), null).add(setting);
    }
}
