package com.jd.lib.mywallet.myGiftCardMvp.util;

/**
 * Gift card settings kept for the process: whether the card list must reload, and the help page
 * url read from the server's config.
 */
public final class GiftCardSettings {

    private static boolean needRefresh;
    private static String helpUrl;

    public static void setNeedRefresh(boolean refresh) {
        needRefresh = refresh;
    }

    public static String getHelpUrl() {
        return helpUrl;
    }

    public static void setHelpUrl(String url) {
        helpUrl = url;
    }
}
