/*
 * Drives the gift card bind page. bindCard and queryBalance send the typed number to the server,
 * and the Answer base class splits each reply into a success callback or a shown error. The four
 * load methods fetch config texts by key into GiftCardBindModel, where queryBalance later reads
 * the bindQuery text to choose between an inline balance and the query result page. getUI() is
 * cast to IMyActivity for every request, so the view must be attached and be an activity of that
 * type when one is sent.
 */
package com.jd.lib.mywallet.myGiftCardMvp.presentation.presenter;

import com.alibaba.fastjson.JSONObject;
import com.jd.lib.mywallet.myGiftCardMvp.model.data.GiftCardBindModel;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.ConfigValue;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.view.contract.MyGiftCardBindView;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.capture.CaptureActivity;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Binds a gift card number to the user and queries a number's balance on the server, reads the
 * bind page's config texts, and hands on the number the capture page read.
 */
public class MyGiftCardBindPresenter extends BasePresenter<MyGiftCardBindView> {

    private String captureResult;

    /** The server's answer: code "0" and the message, else the error message. */
    public void bindCard(String number) {
        send("giftCardBind", number, new Answer() {
            @Override
            void onSuccess(JSONObject answer) {
                getUI().showBindSuccess(answer.getString("message"));
            }
        });
    }

    /** Shows the balance, or with the query config "page" the query result page. */
    public void queryBalance(String number) {
        send("giftCardBalance", number, new Answer() {
            @Override
            void onSuccess(JSONObject answer) {
                GiftCardBindModel model = GiftCardBindModel.getInstance();
                // Until the bindQuery text has arrived, or when it holds any other value, the
                // balance is shown inline. The card is stored in the model before showQueryResult,
                // so the result page can read it from there.
                if ("page".equals(model.configTexts.get("bindQuery"))) {
                    model.queryResult = answer.getObject("card", JDGiftCard.class);
                    getUI().showQueryResult();
                } else {
                    getUI().showBalance(answer.getString("balance"));
                }
            }
        });
    }

    public void loadBindTips() {
        loadText("bindTips");
    }

    public void loadCardConfig() {
        loadText("bindCard");
    }

    public void loadHelpConfig() {
        loadText("bindHelp");
    }

    public void loadQueryConfig() {
        loadText("bindQuery");
    }

    /** The number the capture page read last, kept until it is applied. */
    public String getCaptureResult() {
        // A null from takeResult keeps the number stored before, so that number is returned again
        // until onCardNumberCaptured clears it.
        String scanned = CaptureActivity.takeResult();
        if (scanned != null) {
            captureResult = scanned;
        }
        return captureResult;
    }

    public void onCardNumberCaptured(String number) {
        // Clearing first means the next getCaptureResult returns null unless the capture page has
        // a new result.
        captureResult = null;
        getUI().setCardNumber(number);
    }

    private void loadText(final String key) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("giftCardConfig");
        setting.putJsonParam("key", key);
        setting.setListener(new HttpGroup.OnCommonNewListener<ConfigValue>() {
            @Override
            public void onEnd(HttpResponse response, Object result) {
                GiftCardBindModel model = GiftCardBindModel.getInstance();
                // The text for every key is stored here. Only bindTips also fills the tips field
                // and updates the view; the other texts wait to be read, as queryBalance reads
                // bindQuery.
                model.configTexts.put(key, ((ConfigValue) result).value);
                if ("bindTips".equals(key)) {
                    model.bindTips = ((ConfigValue) result).value;
                    getUI().updateTipsText();
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }

            @Override
            public void onError(HttpError error) {
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) getUI(), null).add(setting);
    }

    private void send(String functionId, String number, Answer answer) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(functionId);
        setting.putJsonParam("cardNo", number);
        setting.setListener(answer);
        new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) getUI(), null).add(setting);
    }

    /** A bind or balance answer: code "0" is a success, else its message is the error shown. */
    private abstract class Answer implements HttpGroup.OnAllListener {

        abstract void onSuccess(JSONObject answer);

        @Override
        public void onEnd(HttpResponse response) {
            JSONObject answer = response.getJSONObject();
            // Only the exact string "0" counts as success; any other code, or none, shows the
            // answer's message as an error.
            if ("0".equals(answer.getString("code"))) {
                onSuccess(answer);
            } else {
                getUI().showBindError(answer.getString("message"));
            }
        }

        @Override
        public void onError(HttpError error) {
            // A failed request uses the same error display as a refused bind or query.
            getUI().showBindError(error.getMessage());
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int current, int max) {
        }
    }
}
