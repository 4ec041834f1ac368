/*
 * Fetches the user's unusable gift cards ten at a time through the giftCardUnusable call and
 * stores each answer in the shared GiftCardManager. The constructor resets that manager, and each
 * loadUsedCards asks for the page after the one recorded there. GiftCardManager.addPage holds the
 * cards until the view takes them into its list.
 */
package com.jd.lib.mywallet.myGiftCardMvp.mvp.presenter;

import com.jd.lib.mywallet.myGiftCardMvp.model.data.GiftCardManager;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCardEntity;
import com.jd.lib.mywallet.myGiftCardMvp.view.contract.GiftCardView;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Loads the user's unusable gift cards a page at a time into GiftCardManager.
 */
public class UsedGiftCardPresenter extends BasePresenter<GiftCardView> {

    static final int PAGE_SIZE = 10;

    private final IMyActivity activity;

    public UsedGiftCardPresenter(IMyActivity activity) {
        this.activity = activity;
        // The manager is a process-wide singleton, so clearing it here keeps a new screen from
        // starting with cards or a page number left by an earlier one.
        GiftCardManager.getInstance().reset();
    }

    /** Loads the page after the last one loaded; the view refreshes whether it arrives or not. */
    public void loadUsedCards() {
        // pageNo is 0 after reset, so the first call asks for page 1, and after pages 1 and 2 it
        // asks for page 3; page is captured as final so addPage records the page that was actually
        // requested.
        final int page = GiftCardManager.getInstance().pageNo + 1;
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("giftCardUnusable");
        setting.putJsonParam("pageNo", page);
        setting.putJsonParam("pageSize", PAGE_SIZE);
        setting.setListener(new HttpGroup.OnCommonNewListener<JDGiftCardEntity>() {
            @Override
            public void onEnd(HttpResponse response, Object result) {
                GiftCardManager.getInstance().addPage((JDGiftCardEntity) result, page);
                getUI().postRefresh();
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }

            @Override
            public void onError(HttpError error) {
                getUI().postRefresh();
            }
        });
        new HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(setting);
    }
}
