package com.jd.lib.mywallet.mybankcard.list.view.listener;

import android.view.View;

import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.mybankcard.list.view.activity.BindingCardListActivity;

/**
 * The list's add-card layouts and the empty view's button open the add-card page; the small white
 * block opens the card-pay page.
 */
public class BankCardClickListener implements View.OnClickListener {

    private final BindingCardListActivity activity;

    public BankCardClickListener(BindingCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.smallWhiteBlockButtonLayout) {
            activity.openCardPayPage();
        } else {
            activity.openBindCardPage();
        }
    }
}
