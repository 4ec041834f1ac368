package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the shopping app's deep links: starts an Intent naming the page, with the bundle.
 * The app's own pages are not here; the module's own screens start by their classes.
 */
public class DeepLinkCommonHelper {

    /** Action of the Intent that opens the app's page of the given name. */
    public static final String PAGE = "com.weltetia.page.";

    public static void startPage(Context context, String page, Bundle bundle) {
        start(context, new Intent(PAGE + page), bundle);
    }

    public static void startModulePage(Context context, String className, Bundle bundle) {
        start(context, new Intent().setClassName(context, className), bundle);
    }

    private static void start(Context context, Intent intent, Bundle bundle) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startWebActivity(Context context, Bundle bundle, boolean needLogin) {
        startPage(context, "web", bundle);
    }

    public static void startBindingCardListActivity(Context context, Bundle bundle) {
        startModulePage(context, "com.jd.lib.mywallet.mybankcard.list.view.activity.BindingCardListActivity", bundle);
    }

    public static void startMyGiftCardActivity(Context context, Bundle bundle) {
        startModulePage(context, "com.jd.lib.mywallet.myGiftCardMvp.view.activity.MyGiftCardActivity", bundle);
    }
}
