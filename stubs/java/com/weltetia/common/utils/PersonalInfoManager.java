package com.weltetia.common.utils;

import android.text.TextUtils;

import com.weltetia.common.login.LoginUserBase;

/**
 * Stand-in for the app's personal info holder: the user's info is available while a pin is
 * signed in.
 */
public class PersonalInfoManager {

    private static final PersonalInfoManager INSTANCE = new PersonalInfoManager();

    public static PersonalInfoManager getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return !TextUtils.isEmpty(LoginUserBase.getUserPin());
    }
}
