package com.weltetia.jdsdk.network.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.framework.json.JDJSON;
import com.weltetia.jdsdk.network.server.ApiServer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the app's request queue: hands each request's functionId and JSON body to the
 * in-process API server and calls the listener on the main thread with the parsed answer, or
 * onError when the server fails the function.
 */
public class HttpGroup {

    /** What HttpSetting.setListener takes: either listener kind. */
    public interface HttpTaskListener {
    }

    public interface OnCommonNewListener<T> extends HttpTaskListener {
        void onEnd(HttpResponse response, Object result);

        void onReady(HttpSettingParams params);

        void onError(HttpError error);
    }

    public interface OnAllListener extends HttpTaskListener {
        void onStart();

        void onProgress(int current, int max);

        void onError(HttpError error);

        void onEnd(HttpResponse response);
    }

    public static class HttpSettingParams {

        private final JSONObject jsonParams = new JSONObject();

        public void putJsonParam(String key, Object value) {
            // org.json values (as StringListBuilder makes) are carried as their JSON text.
            if (value instanceof org.json.JSONArray || value instanceof org.json.JSONObject) {
                value = JSON.parse(value.toString());
            }
            jsonParams.put(key, value);
        }

        public JSONObject getJsonParams() {
            return jsonParams;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void add(final HttpSetting setting) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                execute(setting);
            }
        });
    }

    private void execute(HttpSetting setting) {
        HttpTaskListener listener = setting.getListener();
        if (listener instanceof OnCommonNewListener) {
            ((OnCommonNewListener<?>) listener).onReady(setting);
        } else if (listener instanceof OnAllListener) {
            ((OnAllListener) listener).onStart();
        }
        String answer;
        try {
            answer = ApiServer.get().call(setting.getFunctionId(), setting.getJsonParams());
        } catch (ApiServer.Failure failure) {
            HttpError error = new HttpError(failure.getMessage());
            if (listener instanceof OnCommonNewListener) {
                ((OnCommonNewListener<?>) listener).onError(error);
            } else if (listener instanceof OnAllListener) {
                ((OnAllListener) listener).onError(error);
            }
            return;
        }
        HttpResponse response = new HttpResponse(answer);
        if (listener instanceof OnCommonNewListener) {
            ((OnCommonNewListener<?>) listener).onEnd(response, JDJSON.parseObject(answer, resultType(listener)));
        } else if (listener instanceof OnAllListener) {
            ((OnAllListener) listener).onEnd(response);
        }
    }

    /** The T that the listener's class gives OnCommonNewListener, the class the answer is parsed into. */
    private static Class<?> resultType(HttpTaskListener listener) {
        for (Type type : listener.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == OnCommonNewListener.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
        }
        return JSONObject.class;
    }
}
