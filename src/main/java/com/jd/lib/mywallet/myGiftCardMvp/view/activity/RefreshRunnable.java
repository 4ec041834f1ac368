package com.jd.lib.mywallet.myGiftCardMvp.view.activity;

/**
 * Shows the unusable cards again, posted after a page load.
 */
final class RefreshRunnable implements Runnable {
    private final MyUsedGiftCardActivity activity;

    RefreshRunnable(MyUsedGiftCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showGiftCards();
    }
}
