package com.weltetia.common.deeplinkhelper.imhelper;

import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.common.login.LoginUserBase;

/**
 * Stand-in for the app's customer service chat parameters: none without a signed-in pin.
 */
public class DDParameterBuilder {

    private final Bundle bundle = new Bundle();

    public static DDParameterBuilder generateWithPin() {
        String pin = LoginUserBase.getUserPin();
        if (TextUtils.isEmpty(pin)) {
            return null;
        }
        DDParameterBuilder builder = new DDParameterBuilder();
        builder.bundle.putString("pin", pin);
        return builder;
    }

    public DDParameterBuilder addFrom(String from) {
        bundle.putString("from", from);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
