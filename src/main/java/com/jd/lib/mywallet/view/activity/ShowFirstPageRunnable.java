/*
 * Runnable that moves the activity's vpWallet pager to its first page, index 0, when run.
 */
package com.jd.lib.mywallet.view.activity;

class ShowFirstPageRunnable implements Runnable {
    final WalletActivity activity;

    ShowFirstPageRunnable(WalletActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.vpWallet.setCurrentItem(0);
    }
}
