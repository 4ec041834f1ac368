package com.weltetia.jdsdk.mta;

import android.content.Context;

import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's tracking service: records and logs each event instead of sending it.
 */
public class JDMtaUtils {

    /** Every recorded event as "eventId|param|pageId", oldest first. */
    public static final List<String> EVENTS = new ArrayList<>();

    public static void onClickWithPageId(Context context, String eventId, String className, String param, String pageId) {
        record("click", eventId, param, pageId);
    }

    public static void sendExposureData(Context context, String className, String pageId, String pageParam,
                                        String eventId, String param, String nextClassName, String nextPageId, String shopId) {
        record("exposure", eventId, param, pageId);
    }

    private static void record(String kind, String eventId, String param, String pageId) {
        String event = eventId + "|" + param + "|" + pageId;
        EVENTS.add(event);
        Log.d("JDMtaUtils", kind + " " + event);
    }
}
