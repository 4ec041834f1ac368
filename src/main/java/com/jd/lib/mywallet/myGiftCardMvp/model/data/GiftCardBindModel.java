package com.jd.lib.mywallet.myGiftCardMvp.model.data;

import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;

import java.util.HashMap;
import java.util.Map;

/**
 * What the bind page got from the server: its config texts by key, the tips among them, and the
 * card of the last balance query for the query result page.
 */
public final class GiftCardBindModel {

    private static final GiftCardBindModel INSTANCE = new GiftCardBindModel();

    public String bindTips;
    public JDGiftCard queryResult;
    public final Map<String, String> configTexts = new HashMap<String, String>();

    public static GiftCardBindModel getInstance() {
        return INSTANCE;
    }
}
