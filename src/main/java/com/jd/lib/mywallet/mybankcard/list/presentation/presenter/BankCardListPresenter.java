/*
 * Fetches the getBankCardList answer from the personal host and fills one long-lived card list
 * from its cards array, keeping the answer's bindCardInfo and cardPayInfo for the add-card and
 * card-pay pages. The view shows progress for the whole request; a network error or a parsed
 * answer hides it, followed by the error dialog, the empty view or the card list.
 */
package com.jd.lib.mywallet.mybankcard.list.presentation.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.mywallet.mybankcard.list.model.entity.BankCard;
import com.jd.lib.mywallet.mybankcard.list.presentation.view.BankCardListView;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the signed-in user's bound bank cards into one list, which the screen's adapter shows,
 * and keeps what the add-card and card-pay pages need from the same answer.
 */
public class BankCardListPresenter extends BasePresenter<BankCardListView> {

    /**
     * Never replaced, only cleared and refilled, so an adapter given this list through
     * getBankCards sees each new load once the view redraws.
     */
    private final List<BankCard> bankCards = new ArrayList<>();
    private JSONObject bindCardInfo;
    private JSONObject cardPayInfo;

    public List<BankCard> getBankCards() {
        return bankCards;
    }

    public void loadBankCards() {
        getUI().showProgress();
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setFunctionId("getBankCardList");
        setting.setListener(new HttpGroup.OnCommonNewListener<JSONObject>() {
            @Override
            public void onEnd(HttpResponse response, Object result) {
                showCards((JSONObject) result);
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }

            @Override
            public void onError(HttpError error) {
                getUI().hideProgress();
                getUI().showNetworkErrorDialog();
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) getUI(), null).add(setting);
    }

    private void showCards(JSONObject answer) {
        JSONArray cards = answer.getJSONArray("cards");
        // Cleared before the add, so a reload replaces the cards instead of appending; an answer
        // without a cards array leaves the list empty and leads to the empty view.
        bankCards.clear();
        if (cards != null) {
            bankCards.addAll(cards.toJavaList(BankCard.class));
        }
        // Both are overwritten on every answer, so a field missing from the latest one becomes
        // null and, for cardPayInfo, hides the card-pay block.
        bindCardInfo = answer.getJSONObject("bindCardInfo");
        cardPayInfo = answer.getJSONObject("cardPayInfo");
        getUI().hideProgress();
        if (bankCards.isEmpty()) {
            getUI().showEmptyView();
        } else {
            getUI().showCardList();
        }
    }

    /** The card-pay block shows when the answer offers card pay. */
    public boolean shouldShowSmallWhiteBlock() {
        return cardPayInfo != null;
    }

    public JSONObject getBindCardInfo() {
        return bindCardInfo;
    }

    public JSONObject getCardPayInfo() {
        return cardPayInfo;
    }
}
