/*
 * Runnable that calls openUrlWithAction with a fixed page URL and the action "to". The page
 * therefore opens through ActionUrlWebRunnable, after a second pass through executeLoginRunnable.
 */
package com.jd.lib.mywallet.navigation;

import com.weltetia.common.BaseActivity;

final class MovieRunnable implements Runnable {
    final BaseActivity baseActivity;
    final WalletNavigator navigator;

    MovieRunnable(WalletNavigator navigator, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.baseActivity = baseActivity;
    }

    public void run() {
        navigator.openUrlWithAction(baseActivity, "http://m-movie.example/va/index.html#!", "to");
    }
}
