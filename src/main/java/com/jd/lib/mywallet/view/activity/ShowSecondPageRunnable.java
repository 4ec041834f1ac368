/*
 * Runnable that moves the activity's vpWallet pager to its second page, index 1, when run.
 */
package com.jd.lib.mywallet.view.activity;

class ShowSecondPageRunnable implements Runnable {
    final WalletActivity activity;

    ShowSecondPageRunnable(WalletActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.vpWallet.setCurrentItem(1);
    }
}
