package com.weltetia.common.jump;

import android.content.Context;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

/**
 * Stand-in for the app's jumps by destination name: opens the app's page of that name.
 */
public class JumpUtil {

    public static void execJumpByDes(String des, Context context, Bundle bundle) {
        DeepLinkCommonHelper.startPage(context, des, bundle);
    }
}
