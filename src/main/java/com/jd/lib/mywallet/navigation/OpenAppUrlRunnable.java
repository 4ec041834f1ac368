package com.jd.lib.mywallet.navigation;

import android.content.Intent;
import android.net.Uri;

import com.weltetia.common.BaseActivity;

/**
 * Opens an openapp.jdmobile link after login: the app handles its own links as views of the URL.
 */
final class OpenAppUrlRunnable implements Runnable {
    final BaseActivity baseActivity;
    final String url;
    final WalletNavigator navigator;

    OpenAppUrlRunnable(WalletNavigator navigator, String url, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.url = url;
        this.baseActivity = baseActivity;
    }

    public void run() {
        baseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
