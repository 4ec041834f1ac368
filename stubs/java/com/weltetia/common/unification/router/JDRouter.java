package com.weltetia.common.unification.router;

import android.content.Context;

import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

/**
 * Stand-in for the app's router: opens the app's page "router.MODULE.ACTION" and reports
 * completion; with the setting (system property) "jdrouter.error" set it opens nothing and reports
 * an error, as when no module answers the route.
 */
public class JDRouter {

    private final String route;
    private OnCallBackListener listener;

    private JDRouter(String route) {
        this.route = route;
    }

    public static JDRouter to(String module, String action) {
        return new JDRouter("router." + module + "." + action);
    }

    public JDRouter onCallBackListener(OnCallBackListener listener) {
        this.listener = listener;
        return this;
    }

    public void jump(Context context) {
        if (Boolean.getBoolean("jdrouter.error")) {
            if (listener != null) {
                listener.onError(-1, "no module for " + route);
            }
            return;
        }
        DeepLinkCommonHelper.startPage(context, route, null);
        if (listener != null) {
            listener.onComplete();
        }
    }
}
