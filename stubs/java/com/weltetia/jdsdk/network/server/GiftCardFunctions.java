package com.weltetia.jdsdk.network.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the app's gift card API, on giftcard.json: per pin the page texts ("page"), the
 * usable cards ("cards"), the unusable ones ("unusable") and each card's usage records
 * ("records", by card number); shared are the config entries ("config"), the cards that can be
 * bound, by number ("bindable"), and the bind and balance messages ("messages").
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
        ApiServer.register("giftCardBind", (body, server) -> {
            JSONObject user = server.userData("giftcard");
            JSONObject card = server.data("giftcard").getJSONObject("bindable").getJSONObject(body.getString("cardNo"));
            String error = error(body.getString("cardNo"), card, user);
            if (error != null) {
                return answer(server, error);
            }
            server.data("giftcard").getJSONObject("bindable").remove(body.getString("cardNo"));
            card.put("cardNo", body.getString("cardNo"));
            user.getJSONArray("cards").add(0, card);
            return answer(server, "bound");
        });
        ApiServer.register("giftCardBalance", (body, server) -> {
            JSONObject user = server.userData("giftcard");
            JSONObject card = server.data("giftcard").getJSONObject("bindable").getJSONObject(body.getString("cardNo"));
            card = card != null ? card : find(body.getString("cardNo"), user);
            if (card == null) {
                return answer(server, error(body.getString("cardNo"), null, user));
            }
            JSONObject answer = answer(server, "balance");
            card.put("cardNo", body.getString("cardNo"));
            answer.put("balance", card.getString("balance"));
            answer.put("card", card);
            return answer;
        });
        ApiServer.register("giftCardConfig", (body, server) -> {
            JSONObject value = server.data("giftcard").getJSONObject("config").getJSONObject(body.getString("key"));
            return value == null ? new JSONObject() : value;
        });
    }

    /** The error for binding the number, or null when the card can be bound. */
    private static String error(String cardNo, JSONObject bindable, JSONObject user) {
        if (cardNo == null || cardNo.isEmpty()) {
            return "empty";
        }
        return find(cardNo, user) != null ? "alreadyBound" : bindable == null ? "unknown" : null;
    }

    /** The user's card, usable or not, with the number, or null. */
    private static JSONObject find(String cardNo, JSONObject user) {
        for (String list : new String[]{"cards", "unusable"}) {
            for (Object card : user.getJSONArray(list)) {
                if (cardNo.equals(((JSONObject) card).getString("cardNo"))) {
                    return (JSONObject) card;
                }
            }
        }
        return null;
    }

    /** The answer with the named message: code "0" for "bound" and "balance", else its error code. */
    private static JSONObject answer(ApiServer server, String name) {
        JSONObject message = server.data("giftcard").getJSONObject("messages").getJSONObject(name);
        return new JSONObject(new HashMap<>(message));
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
