package com.weltetia.common.deeplinkhelper.imhelper;

import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.common.login.LoginUserBase;

/**
 * Stand-in for the app's assistant robot parameters: none without a signed-in pin.
 */
public class JimiParameterBuilder {

    private final Bundle parameters = new Bundle();

    public static JimiParameterBuilder generateWithPin() {
        String pin = LoginUserBase.getUserPin();
        if (TextUtils.isEmpty(pin)) {
            return null;
        }
        JimiParameterBuilder builder = new JimiParameterBuilder();
        builder.parameters.putString("pin", pin);
        return builder;
    }

    public JimiParameterBuilder addSource(String source) {
        parameters.putString("source", source);
        return this;
    }

    public Bundle getAllParameters() {
        return parameters;
    }
}
