package com.jd.lib.mywallet.mybankcard.list.presentation.view;

import com.jd.lib.mywallet.mybankcard.list.model.entity.BankCard;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * The bound bank card list screen, as its presenter, adapter and click listener drive it.
 */
public interface BankCardListView extends IBaseUI {

    void showEmptyView();

    void showCardList();

    void showNetworkErrorDialog();

    void openBindCardPage();

    void openCardPayPage();

    void onCardSelected(BankCard card);
}
