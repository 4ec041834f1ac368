package com.jd.lib.mywallet.myGiftCardMvp.view.contract;

import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * The unusable gift card list screen, as its presenter drives it.
 */
public interface GiftCardView extends IBaseUI {

    void showGiftCards();

    /** A page load ended, well or not: the list is shown again on the next pass. */
    void postRefresh();

    /** A page of the card's records arrived. */
    void showCardDetail(JDGiftCard jdGiftCard);

    void showCardDialog(JDGiftCard card);
}
