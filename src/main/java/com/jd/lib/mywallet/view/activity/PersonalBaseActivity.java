package com.jd.lib.mywallet.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.jd.lib.mywallet.presenter.WalletStateHolder;
import com.jd.lib.mywallet.utils.RedDotHelper;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.NoticeParament;

import de.greenrobot.event.EventBus;

/**
 * Base of the personal-centre screens: status bar, title back, and the top notice read from a
 * floor of the loaded home config.
 */
public abstract class PersonalBaseActivity extends MvpBaseActivity<BasePresenter, BaseNavigator> {

    /** Set before onCreate for a transparent status bar. */
    protected boolean statusBarTransparentEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (statusBarTransparentEnable) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(getPresenter())) {
            EventBus.getDefault().unregister(getPresenter());
        }
    }

    protected void onTitleBack() {
        finish();
    }

    protected void optionsViewVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** The floor's notice shows while its red-dot version is newer than the one stored for it. */
    protected boolean isShowNotice(String floor) {
        HomeConfig config = floorConfig(floor);
        return config != null && config.reddotversion > RedDotHelper.getRedDotVersion(floor);
    }

    protected NoticeParament optionsHomeConfigToNoticeParament(String floor) {
        HomeConfig config = floorConfig(floor);
        if (config == null) {
            return null;
        }
        NoticeParament notice = new NoticeParament();
        notice.reddotversion = config.reddotversion;
        notice.message = config.content;
        notice.url = config.mUrl;
        return notice;
    }

    private HomeConfig floorConfig(String floor) {
        BasePresenter presenter = getPresenter();
        return presenter instanceof WalletStateHolder ? ((WalletStateHolder) presenter).getWalletState().getConfigItem(floor) : null;
    }
}
