/*
 * Fetches one card's usage records ten at a time through the giftCardRecords call into
 * GiftCardModel. loadRecords asks for page 1, which makes addRecordPage drop the records held
 * before, and loadMoreRecords continues from recordPageNo. After each answer the context, checked
 * by type, refreshes its record dialog or shows the card; a failed request is dropped without
 * telling the screen.
 */
package com.jd.lib.mywallet.myGiftCardMvp.mvp.record;

import android.content.Context;

import com.jd.lib.mywallet.myGiftCardMvp.model.data.GiftCardModel;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.RecordEntity;
import com.jd.lib.mywallet.myGiftCardMvp.view.contract.GiftCardView;
import com.jd.lib.mywallet.myGiftCardMvp.view.contract.MyGiftCardView;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * Loads a card's usage records a page at a time into GiftCardModel, then has the screen (either
 * gift card list) open or refresh its record dialog.
 */
public class CardRecordPresenter {

    static final int PAGE_SIZE = 10;

    private final Context context;

    public CardRecordPresenter(Context context) {
        this.context = context;
    }

    /** The first page of the card's records. */
    public void loadRecords(JDGiftCard card) {
        load(card, 1);
    }

    /** The page after the last one loaded. */
    public void loadMoreRecords(JDGiftCard card) {
        // recordPageNo is shared by every card, so this continues whichever card's records
        // GiftCardModel holds; after pages 1 and 2 it asks for page 3.
        load(card, GiftCardModel.getInstance().recordPageNo + 1);
    }

    private void load(final JDGiftCard card, final int page) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("giftCardRecords");
        setting.putJsonParam("cardNo", card.cardNo);
        setting.putJsonParam("pageNo", page);
        setting.putJsonParam("pageSize", PAGE_SIZE);
        setting.setListener(new HttpGroup.OnCommonNewListener<RecordEntity>() {
            @Override
            public void onEnd(HttpResponse response, Object result) {
                GiftCardModel.getInstance().addRecordPage((RecordEntity) result, page);
                // MyGiftCardView is checked first, so a context that is both views only refreshes
                // the dialog, and a context that is neither only gets the records stored.
                if (context instanceof MyGiftCardView) {
                    ((MyGiftCardView) context).refreshRecordDialog(card);
                } else if (context instanceof GiftCardView) {
                    ((GiftCardView) context).showCardDetail(card);
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }

            @Override
            public void onError(HttpError error) {
            }
        });
        // The context must also be an IMyActivity, or this cast throws.
        new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) context, null).add(setting);
    }
}
