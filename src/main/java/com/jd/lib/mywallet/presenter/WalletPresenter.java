package com.jd.lib.mywallet.presenter;

import com.jd.lib.mywallet.MyWalletApplication;
import com.jd.lib.mywallet.event.WalletEvent;
import com.jd.lib.mywallet.interactor.WalletInteractor;
import com.jd.lib.mywallet.state.ExtUserInfoResponse;
import com.jd.lib.mywallet.state.WalletState;
import com.jd.lib.mywallet.view.contract.EmptyWalletView;
import com.jd.lib.mywallet.view.contract.WalletView;
import com.jd.lib.mywallet.view.widget.PersonalWalletInfoItem;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.frame.IMyActivity;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Loads the wallet through its interactor and, on the interactor's events, has the view show the
 * home config, the top notice, the values of the info items and the white bar.
 */
public class WalletPresenter extends BasePresenter<WalletView> implements WalletStateHolder {

    private final WalletInteractor interactor;
    private final WalletView emptyView = new EmptyWalletView();
    private final HashMap<String, PersonalWalletInfoItem> itemViews = new HashMap<>();

    public WalletPresenter(IMyActivity activity) {
        interactor = new WalletInteractor(activity);
    }

    @Override
    public WalletView getUI() {
        WalletView ui = super.getUI();
        return ui == null ? emptyView : ui;
    }

    public void loadWalletData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        interactor.loadHomeConfig();
    }

    /** Asks for the values of the collected function ids again. */
    public void refreshWalletData() {
        MyWalletApplication.getInstance().setQueryFailed(false);
        interactor.loadExtUserInfo();
    }

    /** Starts a new pass over the config: the ids and item views are collected afresh. */
    public void prepareConfigData() {
        interactor.getFunctionIds().clear();
        itemViews.clear();
    }

    public void bindItemView(String functionId, PersonalWalletInfoItem item) {
        itemViews.put(functionId, item);
    }

    public void loadItemInfo(String functionId) {
        interactor.getFunctionIds().addValue(functionId);
    }

    public HomeConfig getHomeConfig(String functionId) {
        return getState().getConfigItem(functionId);
    }

    public WalletState getState() {
        return interactor.getWalletState();
    }

    @Override
    public WalletState getWalletState() {
        return getState();
    }

    public void onEventMainThread(WalletEvent event) {
        WalletView view = getUI();
        if ("net_success_home_config".equals(event.getType())) {
            view.showWalletConfigData();
            view.showTopNoticeView();
        } else if ("net_success_extra_user".equals(event.getType())) {
            view.updateExtraUserInfo(getState().getExtUserInfoResponse());
        } else if ("net_success_query_user".equals(event.getType())) {
            // The floors are built again, so that the grids show the new messages and the info
            // items the values, or the down icons when the query failed.
            view.showWalletConfigData();
            view.setUserInfo(itemViews, interactor.getPersonalInfoManager());
            ExtUserInfoResponse response = getState().getExtUserInfoResponse();
            if (!MyWalletApplication.getInstance().isQueryFailed()) {
                view.initWhiteBar(response == null ? 0 : response.whiteBarStatus);
            }
        }
    }
}
