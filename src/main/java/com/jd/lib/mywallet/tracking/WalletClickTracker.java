package com.jd.lib.mywallet.tracking;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * Records the wallet's clicks. The activity may be null.
 */
public final class WalletClickTracker {

    private static final String PAGE_ID = "MyJD_Mywallet";

    /** A config entry without an event id: the click is recorded with its function id. */
    public static void sendConfigClick(BaseActivity activity, HomeConfig config) {
        sendEventClick(activity, "Mywallet_ConfigItem", config.functionId, PAGE_ID);
    }

    public static void sendEventClick(BaseActivity activity, String eventId, String param, String pageId) {
        JDMtaUtils.onClickWithPageId(activity, eventId, activity == null ? "" : activity.getClass().getName(), param, pageId);
    }
}
