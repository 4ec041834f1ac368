/*
 * No-op WalletView in which every callback does nothing and isRetain reports false. A presenter
 * can therefore keep calling it when no real screen is attached, and nothing changes.
 */
package com.jd.lib.mywallet.view.contract;

import com.jd.lib.mywallet.state.ExtUserInfoResponse;
import com.jd.lib.mywallet.view.widget.PersonalWalletInfoItem;
import com.weltetia.common.utils.PersonalInfoManager;

import java.util.HashMap;

public final class EmptyWalletView implements WalletView {
    public EmptyWalletView() {
    }

    public final void hideProgress() {
    }

    public final void showProgress() {
    }

    public final void showToast(String message) {
    }

    public final boolean isRetain() {
        return false;
    }

    @Override
    public final void showTopNoticeView() {
    }

    @Override
    public final void showWalletConfigData() {
    }

    @Override
    public final void updateExtraUserInfo(ExtUserInfoResponse extUserInfoResponse) {
    }

    @Override
    public final void setUserInfo(HashMap<String, PersonalWalletInfoItem> itemViews, PersonalInfoManager personalInfoManager) {
    }

    @Override
    public final void initWhiteBar(int whiteBarStatus) {
    }
}
