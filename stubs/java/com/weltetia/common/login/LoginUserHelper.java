package com.weltetia.common.login;

import android.text.TextUtils;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

/**
 * Stand-in for the app's sign-in wrapper: runs the runnable when a pin is signed in, else opens
 * the app's login page (and runs nothing).
 */
public class LoginUserHelper {

    private static final LoginUserHelper INSTANCE = new LoginUserHelper();

    public static LoginUserHelper getInstance() {
        return INSTANCE;
    }

    public void executeLoginRunnable(BaseActivity activity, Runnable runnable) {
        if (!TextUtils.isEmpty(LoginUserBase.getUserPin())) {
            runnable.run();
        } else {
            DeepLinkCommonHelper.startPage(activity, "login", null);
        }
    }
}
