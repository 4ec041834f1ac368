package com.weltetia.common.auraSetting;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.weltetia.jdsdk.network.server.ApiServer;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

/**
 * Stand-in for the host app's start-up: initialises Fresco and the preferences, and starts the
 * in-process API server afresh from stubs/data.
 */
public class AuraGlobalSetting {

    public static void initJdMallBaseApplication(Application application) {
        SharedPreferencesUtil.init(application);
        Fresco.initialize(application);
        ApiServer.start();
    }
}
