package com.jd.lib.mywallet.mybankcard.detail.mvp.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * The bank card detail screen: confirms an unbind and shows its outcome.
 */
public interface BindingCardDetailView extends IBaseUI {

    void showUnbindDialog();

    void onUnbindSuccess();

    void onUnbindFail();
}
