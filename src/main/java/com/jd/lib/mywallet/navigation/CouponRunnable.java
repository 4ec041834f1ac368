/*
 * Runnable that jumps by the "mycoupon" destination key from the stored activity, tagging the jump
 * with a fixed "fromWhere" value; navigateByConfig queues it for the "youhuiquan" function id.
 */
package com.jd.lib.mywallet.navigation;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.jump.JumpUtil;

final class CouponRunnable implements Runnable {
    final BaseActivity baseActivity;
    final WalletNavigator navigator;

    CouponRunnable(WalletNavigator navigator, BaseActivity baseActivity) {
        this.navigator = navigator;
        this.baseActivity = baseActivity;
    }

    public void run() {

        Bundle bundle = new Bundle();
        bundle.putString("fromWhere", "MyJD");
        JumpUtil.execJumpByDes("mycoupon", this.baseActivity, bundle);
    }
}
