/*
 * Click handler for one wallet info item with a red dot. It stores the config's reddotversion
 * under its functionId and hides that item's dot. It then casts the activity's navigator to
 * WalletNavigator and lets it navigate by the same config, so the activity's navigator must be a
 * WalletNavigator.
 */
package com.jd.lib.mywallet.view.activity;

import android.view.View;

import com.jd.lib.mywallet.utils.RedDotHelper;
import com.jd.lib.mywallet.navigation.WalletNavigator;
import com.jd.lib.mywallet.view.widget.PersonalWalletInfoItem;
import com.weltetia.common.entity.personal.HomeConfig;

class WalletActivityReddotClickListener implements android.view.View.OnClickListener {
    final WalletActivity activity;
    final HomeConfig config;
    final PersonalWalletInfoItem child;

    WalletActivityReddotClickListener(WalletActivity activity, HomeConfig config, PersonalWalletInfoItem child) {
        this.activity = activity;
        this.config = config;
        this.child = child;
    }

    public void onClick(View view) {
        RedDotHelper.saveRedDotVersion(config.functionId, config.reddotversion);
        child.setRedDotVisibility(View.GONE);
        ((WalletNavigator) activity.getNavigator()).navigateByConfig(activity, config);
    }
}
