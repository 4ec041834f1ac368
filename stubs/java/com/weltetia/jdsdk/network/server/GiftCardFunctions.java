package com.weltetia.jdsdk.network.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the app's gift card API, on giftcard.json: per pin the page texts ("page"), the
 * usable cards ("cards"), the unusable ones ("unusable") and each card's usage records
 * ("records", by card number); the config entries ("config") are shared.
 */
final class GiftCardFunctions {

    static void registerAll() {
        ApiServer.register("giftCardList", (body, server) -> {
            JSONObject user = server.userData("giftcard");
            JSONArray cards = user.getJSONArray("cards");
            JSONArray unusable = user.getJSONArray("unusable");
            JSONObject answer = new JSONObject(new HashMap<>(user.getJSONObject("page")));
            answer.put("code", "0");
            answer.put("myGiftCardList", page(cards, body));
            answer.put("totalPage", Math.max(1, (cards.size() + pageSize(body) - 1) / pageSize(body)));
            answer.put("existExpiredCard", !unusable.isEmpty());
            answer.put("disableNum", String.valueOf(unusable.size()));
            return answer;
        });
        ApiServer.register("giftCardUnusable", (body, server) -> {
            JSONArray unusable = server.userData("giftcard").getJSONArray("unusable");
            JSONObject answer = new JSONObject();
            answer.put("myGiftCardList", page(unusable, body));
            answer.put("disableNum", String.valueOf(unusable.size()));
            return answer;
        });
        ApiServer.register("giftCardRecords", (body, server) -> {
            JSONArray records = server.userData("giftcard").getJSONObject("records").getJSONArray(body.getString("cardNo"));
            JSONObject answer = new JSONObject();
            answer.put("code", "0");
            answer.put("consumeList", records == null ? new JSONArray() : page(records, body));
            answer.put("total", String.valueOf(records == null ? 0 : records.size()));
            return answer;
        });
        ApiServer.register("giftCardConfig", (body, server) -> {
            JSONObject value = server.data("giftcard").getJSONObject("config").getJSONObject(body.getString("key"));
            return value == null ? new JSONObject() : value;
        });
    }

    private static int pageSize(JSONObject body) {
        return body.getIntValue("pageSize");
    }

    /** The body's page (pageNo from 1) of the items. */
    private static List<Object> page(JSONArray items, JSONObject body) {
        int from = Math.min(items.size(), (body.getIntValue("pageNo") - 1) * pageSize(body));
        return items.subList(from, Math.min(items.size(), from + pageSize(body)));
    }
}
