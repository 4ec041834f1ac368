package com.weltetia.cleanmvp.engine;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

/**
 * Stand-in for the app framework's request pool: gives a request queue for the activity.
 */
public class HttpGroupUtil {

    public HttpGroup getHttpGroupaAsynPool(IMyActivity activity, Object setting) {
        return new HttpGroup();
    }
}
