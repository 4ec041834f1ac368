package com.jd.framework.json;

import com.alibaba.fastjson.JSON;

/**
 * Stand-in for the app's JSON facade: hands on to fastjson.
 */
public class JDJSON {

    public static <T> T parseObject(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
