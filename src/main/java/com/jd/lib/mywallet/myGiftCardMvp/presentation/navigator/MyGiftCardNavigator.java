package com.jd.lib.mywallet.myGiftCardMvp.presentation.navigator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.util.GiftCardSettings;
import com.jd.lib.mywallet.myGiftCardMvp.view.activity.MyGiftCardBindActivity;
import com.jd.lib.mywallet.myGiftCardMvp.view.activity.MyUsedGiftCardActivity;
import com.jd.lib.mywallet.navigation.BaseWalletNavigator;
import com.weltetia.common.capture.CaptureActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

/**
 * The gift card screens' page jumps, and the bind page's capture and query result pages. The bind page and the page that uses a card are started for a
 * result (requests 200 and 300), after which the card list reloads.
 */
public class MyGiftCardNavigator extends BaseWalletNavigator {

    /** The bind page's url, as the server's page entity gives it. */
    public static final String BIND_URL = "mywallet://giftcard/bind";

    /** Opens the module's bind page for BIND_URL, else the url as a web page. */
    public void jumpToUrl(Activity activity, String url) {
        if (BIND_URL.equals(url)) {
            activity.startActivityForResult(new Intent(activity, MyGiftCardBindActivity.class), 200);
        } else {
            openUrl(activity, url);
        }
    }

    public void jumpToHelp(Activity activity) {
        openUrl(activity, GiftCardSettings.getHelpUrl());
    }

    public void jumpToExpiredCards(Activity activity) {
        activity.startActivity(new Intent(activity, MyUsedGiftCardActivity.class));
    }

    /** Opens the app's page for shopping with the card. */
    public void openGiftCard(Activity activity, JDGiftCard card) {
        activity.startActivityForResult(new Intent(DeepLinkCommonHelper.PAGE + "useGiftCard").putExtra("giftCard", card), 300);
    }

    /** Opens the app's capture page, which reads a card number for the bind page. */
    public void openCapture(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    /** Opens the app's query result page for the queried card. */
    public void openQueryResult(Activity activity, JDGiftCard card) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("giftCard", card);
        DeepLinkCommonHelper.startPage(activity, "giftCardQueryResult", bundle);
    }
}
