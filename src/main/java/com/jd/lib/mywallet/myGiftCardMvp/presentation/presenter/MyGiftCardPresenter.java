/*
 * Fetches the user's gift cards ten at a time for the list screen, and the help page url. Each
 * loadGiftCards asks for the page after GiftCardModel.pageNo. The answer's entity, totalPage and
 * code go into addCardPage, after which the view updates the code, the list and the empty view in
 * that order. The constructor and resetData clear the shared model, so loading starts again at
 * page 1.
 */
package com.jd.lib.mywallet.myGiftCardMvp.presentation.presenter;

import com.jd.lib.mywallet.myGiftCardMvp.model.data.GiftCardModel;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.ConfigValue;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCardEntity;
import com.jd.lib.mywallet.myGiftCardMvp.util.GiftCardSettings;
import com.jd.lib.mywallet.myGiftCardMvp.view.contract.MyGiftCardView;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Loads the user's gift cards a page at a time into GiftCardModel, and the help page's url.
 */
public class MyGiftCardPresenter extends BasePresenter<MyGiftCardView> {

    static final int PAGE_SIZE = 10;

    private final IMyActivity activity;

    public MyGiftCardPresenter(IMyActivity activity) {
        this.activity = activity;
        GiftCardModel.getInstance().resetData();
    }

    /** Loads the page after the last one loaded. */
    public void loadGiftCards() {
        final int page = GiftCardModel.getInstance().pageNo + 1;
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("giftCardList");
        setting.putJsonParam("pageNo", page);
        setting.putJsonParam("pageSize", PAGE_SIZE);
        setting.setListener(new HttpGroup.OnCommonNewListener<JDGiftCardEntity>() {
            @Override
            public void onEnd(HttpResponse response, Object result) {
                GiftCardModel model = GiftCardModel.getInstance();
                // totalPage and code come from the raw answer, not the entity; isLastPage is page
                // >= totalPage, so page 3 of 3 is the last.
                model.addCardPage((JDGiftCardEntity) result, page,
                        response.getJSONObject().getIntValue("totalPage"), response.getJSONObject().getString("code"));
                getUI().updateCardCode();
                getUI().updateGiftCardList();
                getUI().updateEmptyView();
                // The footer for unusable cards is added only after the last page, and only when
                // the entity reports expired cards.
                if (model.isLastPage && model.giftCardEntity.existExpiredCard) {
                    getUI().addFooterCard();
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }

            @Override
            public void onError(HttpError error) {
                // A failed page shows the empty state even when earlier pages are already listed.
                // pageNo is left unchanged, so the next call asks for the same page again.
                getUI().showEmptyState();
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(setting);
    }

    /** Reads the help page's url from the server's config. */
    public void loadConfig() {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("giftCardConfig");
        setting.putJsonParam("key", "helpUrl");
        setting.setListener(new HttpGroup.OnCommonNewListener<ConfigValue>() {
            @Override
            public void onEnd(HttpResponse response, Object result) {
                // A failed config request keeps the earlier help url, or null if none has arrived;
                // jumpToHelp reads whatever is stored here.
                GiftCardSettings.setHelpUrl(((ConfigValue) result).value);
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }

            @Override
            public void onError(HttpError error) {
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(setting);
    }

    /** Forgets the loaded cards, so the next load starts at the first page. */
    public void resetData() {
        GiftCardModel.getInstance().resetData();
    }
}
