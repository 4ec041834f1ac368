/*
 * Forwards each tap on the view it is set on to the detail view's showUnbindDialog, so no unbind
 * request is sent from here.
 */
package com.jd.lib.mywallet.mybankcard.detail.view.listener;

import android.view.View;

import com.jd.lib.mywallet.mybankcard.detail.mvp.view.BindingCardDetailView;

/**
 * The detail page's unbind button: asks for confirmation first.
 */
public class UnbindClickListener implements View.OnClickListener {

    private final BindingCardDetailView view;

    public UnbindClickListener(BindingCardDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.showUnbindDialog();
    }
}
