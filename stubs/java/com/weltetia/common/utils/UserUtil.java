package com.weltetia.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.weltetia.jdsdk.network.server.ApiServer;

/**
 * Stand-in for the app's sign-in helper: the signed-in user's A2 token is "a2" of the user's part
 * of stubs/data/wallet.json ("" when signed out).
 */
public class UserUtil {

    public static WJLoginHelper getWJLoginHelper() {
        return new WJLoginHelper();
    }

    public static class WJLoginHelper {
        public String getA2() {
            JSONObject user = ApiServer.get().data("wallet").getJSONObject(ApiServer.get().pin());
            return user == null ? "" : user.getString("a2");
        }
    }
}
