package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the app's network response: the answer's JSON text and its parsed object.
 */
public class HttpResponse {

    private final String json;

    public HttpResponse(String json) {
        this.json = json;
    }

    public String getString() {
        return json;
    }

    public JSONObject getJSONObject() {
        return JSON.parseObject(json);
    }

    public JSONObject getFastJsonObject() {
        return getJSONObject();
    }
}
