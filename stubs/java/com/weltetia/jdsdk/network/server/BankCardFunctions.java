package com.weltetia.jdsdk.network.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the API server's bank card functions, on stubs/data/bankcard.json: the signed-in
 * user's bound cards with what the add-card and card-pay pages need, and unbinding a card.
 */
final class BankCardFunctions {

    private BankCardFunctions() {
    }

    static void registerAll() {
        ApiServer.register("getBankCardList", (body, server) -> {
            JSONObject user = server.userData("bankcard");
            JSONArray cards = user.getJSONArray("cards");
            JSONObject answer = new JSONObject();
            answer.put("code", "0");
            answer.put("cards", cards);
            JSONObject bindCardInfo = new JSONObject();
            bindCardInfo.put("realName", user.getString("realName"));
            bindCardInfo.put("boundCount", cards.size());
            answer.put("bindCardInfo", bindCardInfo);
            // Card pay is offered to users who have it open and at least one card to pay with.
            if (user.getBooleanValue("cardPayOpen") && !cards.isEmpty()) {
                JSONObject cardPayInfo = new JSONObject();
                cardPayInfo.put("cardId", cards.getJSONObject(0).getString("cardId"));
                answer.put("cardPayInfo", cardPayInfo);
            }
            return answer;
        });
        ApiServer.register("unBindBankCard", (body, server) -> {
            JSONArray cards = server.userData("bankcard").getJSONArray("cards");
            String cardId = body.getString("cardId");
            JSONObject answer = new JSONObject();
            for (int i = 0; i < cards.size(); i++) {
                if (cards.getJSONObject(i).getString("cardId").equals(cardId)) {
                    cards.remove(i);
                    answer.put("code", "0");
                    return answer;
                }
            }
            answer.put("code", "1");
            answer.put("message", "No bound card " + cardId);
            return answer;
        });
    }
}
