package com.weltetia.common.login;

import com.weltetia.jdsdk.network.server.ApiServer;

/**
 * Stand-in for the app's sign-in state: the signed-in pin is the one in stubs/data/user.json
 * ("" when signed out).
 */
public class LoginUserBase {

    public static String getUserPin() {
        return ApiServer.get().pin();
    }
}
