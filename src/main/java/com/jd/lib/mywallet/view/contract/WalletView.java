/*
 * Screen contract for the wallet page. It covers the white bar status, filling the info item
 * widgets keyed by String from a PersonalInfoManager, showing the top notice and config data, and
 * applying an ExtUserInfoResponse.
 */
package com.jd.lib.mywallet.view.contract;

import com.jd.lib.mywallet.state.ExtUserInfoResponse;
import com.jd.lib.mywallet.view.widget.PersonalWalletInfoItem;
import com.weltetia.common.utils.PersonalInfoManager;

import java.util.HashMap;

public interface WalletView extends BaseWalletView {
    public abstract void initWhiteBar(int whiteBarStatus);

    public abstract void setUserInfo(HashMap<String, PersonalWalletInfoItem> itemViews, PersonalInfoManager personalInfoManager);

    public abstract void showTopNoticeView();

    public abstract void showWalletConfigData();

    public abstract void updateExtraUserInfo(ExtUserInfoResponse extUserInfoResponse);
}
