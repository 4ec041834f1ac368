package com.jd.lib.mywallet.myGiftCardMvp.view.contract;

import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * The gift card list screen, as its presenter and list rows drive it.
 */
public interface MyGiftCardView extends IBaseUI {

    void updateGiftCardList();

    void updateCardCode();

    /** A load failed: with no cards, the error tips and retry show. */
    void showEmptyState();

    void updateEmptyView();

    void onUnusableEntryClick();

    void onUseCardClick(JDGiftCard giftCard);

    void addFooterCard();

    void showRecordDialog(JDGiftCard giftCard);

    /** A page of the card's records arrived. */
    void refreshRecordDialog(JDGiftCard giftCard);
}
