package com.jd.lib.mywallet.mybankcard.list.view.activity;

import android.content.DialogInterface;

/**
 * The network error dialog's retry button: loads the cards again.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {

    private final BindingCardListActivity activity;

    RetryClickListener(BindingCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.refreshData();
    }
}
