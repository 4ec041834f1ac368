package com.weltetia.jdsdk.network.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in server functions of the wallet home, from stubs/data/wallet.json (keyed by pin): the
 * user's home config floors, and the value, message, link and red dot of each entry asked for.
 */
final class WalletFunctions {

    static void registerAll() {
        ApiServer.register("myWalletHome", (body, server) -> {
            JSONObject answer = new JSONObject();
            answer.put("code", "0");
            answer.put("jdHomeConfig", server.userData("wallet").getJSONArray("homeConfig"));
            return answer;
        });
        ApiServer.register("getWalletHomeInfo", (body, server) -> {
            JSONObject values = server.userData("wallet").getJSONObject("values");
            JSONObject walletInfo = new JSONObject();
            JSONArray functionIds = body.getJSONArray("functionIds");
            for (int i = 0; functionIds != null && i < functionIds.size(); i++) {
                String functionId = functionIds.getString(i);
                if (values.containsKey(functionId)) {
                    walletInfo.put(functionId, values.get(functionId));
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("code", "0");
            answer.put("walletInfo", walletInfo);
            return answer;
        });
    }
}
