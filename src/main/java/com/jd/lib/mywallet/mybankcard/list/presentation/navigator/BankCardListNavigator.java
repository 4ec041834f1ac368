package com.jd.lib.mywallet.mybankcard.list.presentation.navigator;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jd.lib.mywallet.mybankcard.detail.view.activity.BindingCardDetailActivity;
import com.jd.lib.mywallet.mybankcard.list.model.entity.BankCard;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

import java.util.Map;

/**
 * Opens the pages of the bank card list for a result under request 1001, which refreshes the list
 * when they return RESULT_OK.
 */
public class BankCardListNavigator extends BaseNavigator {

    public static final int REQUEST_CARD_CHANGE = 1001;

    private final Activity activity;

    public BankCardListNavigator(Activity activity) {
        this.activity = activity;
    }

    /** The app's add-card page, given the list answer's bindCardInfo. */
    public void openBindCardPage(JSONObject bindCardInfo) {
        openAppPage("bindBankCard", bindCardInfo);
    }

    /** The app's card-pay page, given the list answer's cardPayInfo. */
    public void openCardPayPage(JSONObject cardPayInfo) {
        openAppPage("cardPay", cardPayInfo);
    }

    private void openAppPage(String page, JSONObject info) {
        Intent intent = new Intent(DeepLinkCommonHelper.PAGE + page);
        if (info != null) {
            for (Map.Entry<String, Object> entry : info.entrySet()) {
                intent.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        activity.startActivityForResult(intent, REQUEST_CARD_CHANGE);
    }

    public static void openCardDetailPage(Activity activity, BankCard card) {
        Intent intent = new Intent(activity, BindingCardDetailActivity.class);
        intent.putExtra("bankCard", card);
        activity.startActivityForResult(intent, REQUEST_CARD_CHANGE);
    }
}
