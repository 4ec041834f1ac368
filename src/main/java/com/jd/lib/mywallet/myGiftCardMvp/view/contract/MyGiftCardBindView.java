package com.jd.lib.mywallet.myGiftCardMvp.view.contract;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * The bind page, as its presenter drives it.
 */
public interface MyGiftCardBindView extends IBaseUI {

    void showBindError(String message);

    void showBindSuccess(String message);

    void showCaptureScreen();

    void showHelpDialog();

    /** Opens the query result page for GiftCardBindModel's queryResult. */
    void showQueryResult();

    void setCardNumber(String number);

    void showBalance(String balance);

    void updateTipsText();
}
