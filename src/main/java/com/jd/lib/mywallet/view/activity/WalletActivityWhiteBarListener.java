/*
 * Turns the three WhiteBarView taps into page openings and click statistics. The activation tap
 * opens the config URL and logs a different event for widget state 2 and state 1. The can-row tap
 * opens the URL of the config it receives, which WhiteBarView passes as its baitiaoketi child
 * config. The back-row tap ignores its config argument and reads the qiridaihuan entry from the
 * presenter's wallet state instead.
 */
package com.jd.lib.mywallet.view.activity;

import android.view.View;

import com.jd.lib.mywallet.navigation.WalletNavigator;
import com.jd.lib.mywallet.state.ExtUserInfo;
import com.jd.lib.mywallet.view.widget.WhiteBarView;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.jdsdk.mta.JDMtaUtils;

class WalletActivityWhiteBarListener implements WhiteBarView.WhiteBarListener {
    final WalletActivity activity;

    WalletActivityWhiteBarListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBtnActivationClick(View view, HomeConfig config) {
        WalletNavigator.openUrl(activity, config.mUrl);
        if (activity.whiteBarLayout != null) {
            int state = activity.whiteBarLayout.getState();
            // State 2 is the active layout and state 1 the unactivated one, both set by
            // setWhiteBarState; state 0 logs nothing here, although the URL was already opened.
            if (state == 2) {
                JDMtaUtils.onClickWithPageId(activity, "Mywallet_Jdblanknote_Available", activity.getClass().getName(), "", "MyJD_Mywallet");
            } else if (state == 1) {
                JDMtaUtils.onClickWithPageId(activity, "Mywallet_Jdblanknote_Activate", activity.getClass().getName(), "", "MyJD_Mywallet");
            }
        }
    }

    @Override
    public void onCanLayoutClick(View view, HomeConfig config) {
        WalletNavigator.openUrl(activity, config.mUrl);
        JDMtaUtils.onClickWithPageId(activity, "Mywallet_Jdblanknote_RaiseLimits", activity.getClass().getName(), "", "MyJD_Mywallet");
    }

    @Override
    public void onBackLayoutClick(View view, HomeConfig config) {
        // The config passed for this tap is null, so the URL has to come from the wallet state;
        // the page opens only if that entry exists, but the click is logged either way.
        ExtUserInfo repaymentInfo = activity.getPresenter().getWalletState().getExtUserItemInfo("qiridaihuan");
        if (repaymentInfo != null) {
            WalletNavigator.openUrl(activity, repaymentInfo.mUrl);
        }
        JDMtaUtils.onClickWithPageId(activity, "Mywallet_Jdblanknote_Pay", activity.getClass().getName(), "", "MyJD_Mywallet");
    }
}
