package com.weltetia.common.unification.router;

/**
 * Stand-in for the app's router switch: the setting (system property) "jdrouter.enabled".
 */
public class JDRouterUtil {

    public static boolean isRouterJump() {
        return Boolean.getBoolean("jdrouter.enabled");
    }
}
