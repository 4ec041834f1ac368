/*
 * Builds a map from function id to ExtUserInfo out of a fastjson answer, reading only the ids
 * listed in the org.json array given in.
 */
package com.jd.lib.mywallet.state;

import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.utils.PersonalInfoManager;

import org.json.JSONArray;

import java.util.HashMap;

/**
 * The getWalletHomeInfo answer: the info of each function id asked for, and the white bar status
 * (given with "wodebaitiao": 2 activated, 1 not activated, else none).
 */
public class ExtUserInfoResponse {

    public final HashMap<String, ExtUserInfo> infos = new HashMap<>();
    public int whiteBarStatus;

    public ExtUserInfoResponse(JSONObject answer, JSONArray functionIds, PersonalInfoManager personalInfoManager) {
        JSONObject walletInfo = answer == null ? null : answer.getJSONObject("walletInfo");
        // A null answer or one without walletInfo leaves the map empty and whiteBarStatus at 0.
        if (walletInfo == null) {
            return;
        }
        // A repeated id just replaces its own entry in the map.
        for (int i = 0; i < functionIds.length(); i++) {
            String functionId = functionIds.optString(i);
            JSONObject item = walletInfo.getJSONObject(functionId);
            // Ids with no entry in walletInfo are skipped; a missing redDot or status reads as
            // false or 0.
            if (item != null) {
                ExtUserInfo info = new ExtUserInfo();
                info.value = item.getString("value");
                info.message = item.getString("message");
                info.mUrl = item.getString("url");
                info.redDot = item.getBooleanValue("redDot");
                infos.put(functionId, info);
                if ("wodebaitiao".equals(functionId)) {
                    whiteBarStatus = item.getIntValue("status");
                }
            }
        }
    }
}
