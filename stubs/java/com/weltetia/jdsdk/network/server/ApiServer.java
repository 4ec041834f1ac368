package com.weltetia.jdsdk.network.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server, in process: answers each functionId from the data in
 * stubs/data (the folder is the setting "stub.data"), read afresh at each application start.
 * Functions compute their answers from that data and may change it; a functionId listed in
 * server.json's "failing", or one the server does not know, fails.
 */
public final class ApiServer {

    /** One server function: the request's JSON body in, the answer (serialised to JSON) out. */
    public interface Function {
        Object call(JSONObject body, ApiServer server) throws Failure;
    }

    /** The request failed, as the network layer reports it. */
    public static final class Failure extends Exception {
        public Failure(String message) {
            super(message);
        }
    }

    private static final Map<String, Function> FUNCTIONS = new HashMap<>();

    static {
        // Each functions class of this package registers its functionIds here.
        BankCardFunctions.registerAll();
        WalletFunctions.registerAll();
        GiftCardFunctions.registerAll();
    }

    private static ApiServer instance;

    private final Map<String, JSONObject> data = new HashMap<>();

    static void register(String functionId, Function function) {
        FUNCTIONS.put(functionId, function);
    }

    public static void start() {
        instance = new ApiServer();
    }

    public static ApiServer get() {
        if (instance == null) {
            start();
        }
        return instance;
    }

    /** The named data file, loaded once per start; changes stay until the next start. */
    public JSONObject data(String name) {
        JSONObject content = data.get(name);
        if (content == null) {
            File file = new File(System.getProperty("stub.data", "stubs/data"), name + ".json");
            try {
                content = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("No stub data " + file, e);
            }
            data.put(name, content);
        }
        return content;
    }

    /** The signed-in user's pin, or "" when nobody is signed in. */
    public String pin() {
        String pin = data("user").getString("pin");
        return pin == null ? "" : pin;
    }

    /** The signed-in user's part of the named data file. */
    public JSONObject userData(String name) throws Failure {
        JSONObject userData = data(name).getJSONObject(pin());
        if (userData == null) {
            throw new Failure("not signed in");
        }
        return userData;
    }

    public String call(String functionId, JSONObject body) throws Failure {
        JSONArray failing = data("server").getJSONArray("failing");
        if (failing != null && failing.contains(functionId)) {
            throw new Failure("server error for " + functionId);
        }
        Function function = FUNCTIONS.get(functionId);
        if (function == null) {
            throw new Failure("unknown functionId " + functionId);
        }
        return JSON.toJSONString(function.call(body, this));
    }
}
