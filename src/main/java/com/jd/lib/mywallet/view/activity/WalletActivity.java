/*
 * Drives the wallet screen: it lays out its sections from a configuration tree the presenter holds
 * and fills in their values as the presenter reports back. onCreate attaches the presenter, binds
 * the views in initView, then asks the presenter to load. When the WalletView callback
 * showWalletConfigData runs, it sends each child config to a section builder by its functionId:
 * summary row, paged entry grid, banner, life/travel grid or credit bar. The builders register
 * item views and request per-item info, which comes back through setUserInfo and initWhiteBar. The
 * isFirstInitData flag is cleared after the first render, which turns on the refresh in onResume.
 */
package com.jd.lib.mywallet.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.adapter.WalletGridAdapter;
import com.jd.lib.mywallet.adapter.WalletPagerAdapter;
import com.jd.lib.mywallet.navigation.WalletNavigator;
import com.jd.lib.mywallet.presenter.WalletPresenter;
import com.jd.lib.mywallet.util.WalletFormatter;
import com.jd.lib.mywallet.utils.RedDotHelper;
import com.jd.lib.mywallet.tracking.WalletClickTracker;
import com.jd.lib.mywallet.state.ExtUserInfo;
import com.jd.lib.mywallet.state.ExtUserInfoResponse;
import com.jd.lib.mywallet.state.WalletState;
import com.jd.lib.mywallet.view.listener.WalletItemClickListener;
import com.jd.lib.mywallet.view.contract.WalletView;
import com.jd.lib.mywallet.view.widget.MyViewPager;
import com.jd.lib.mywallet.view.widget.PersonalWalletInfoItem;
import com.jd.lib.mywallet.view.widget.WhiteBarView;
import com.weltetia.app.util.image.listener.JDSimpleImageLoadingListener;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.NoticeParament;
import com.weltetia.common.ui.CommonNotifyView;
import com.weltetia.common.ui.JDGridView;
import com.weltetia.common.unification.title.theme.IThemeChangeListener;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements WalletView so the presenter can call back into the screen; the navigator and
 * presenter instances come from the factory overrides below.
 */
public class WalletActivity extends PersonalBaseActivity implements WalletView {

    public static final String TAG = "WalletActivity";
    public static final String PAGE_ID = "MyJD_Mywallet";
    /**
     * Number of entries on one pager page; the entry grid is split into pages of this size.
     */
    private static final int WALLET_MAX_COUNT = 12;
    /**
     * Caps the entry grid at two pages: with 30 configured entries, entries 24 to 29 are never
     * shown.
     */
    private static final int WALLET_TOTAL_COUNT = WALLET_MAX_COUNT * 2;
    /**
     * Preference key for the one-time swipe hint; its default of true means the hint has not run
     * yet.
     */
    private static final String WALLETVIEWPAGER_SOPTMORE = "WalletViewPager_SoptMore";

    /**
     * 数据是否需要刷新
     */
    private boolean isRefreshData = true;
    /**
     * 是否第一次初始化数据
     */
    private boolean isFirstInitData = true;

    /**
     * 标题栏
     */
    JdThemeTitle themeTitle;

    /**
     * Kept in a field so onDestroy can unregister the same instance from ThemeTitleHelper.
     */
    private IThemeChangeListener titleChangeListener;
    /**
     * 顶部通知条
     */
    CommonNotifyView noticeLayout;
    /**
     * Notice built by the latest showTopNoticeView call; the close and root click handlers read it
     * and check it for null first.
     */
    NoticeParament noticeParament;

    ScrollView parentLayout;
    private LinearLayout llWalletInfo;
    /**
     * 钱包模块
     */
    MyViewPager vpWallet;
    /**
     * 左右滑动
     */
    private LinearLayout viewSoptMore;
    /**
     * 指示条布局
     */
    private LinearLayout walletItemsIndicator;
    View soptMore1;
    View soptMore2;
    /**
     * 白条布局
     */
    WhiteBarView whiteBarLayout;
    private View whiteBarDivider;

    /**
     * 生活旅行模块
     */
    private JDGridView gvLife;
    private WalletGridAdapter mLifeAdapter;
    private View bannerView;

    private WalletPagerAdapter mWalletPagerAdapter;
    private View loadingLayout;

    /**
     * Back handler for the title's left icon, attached in initView.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onTitleBack();
        }
    };

    /**
     * Handles clicks on the credit bar's three areas; each one opens a URL through the navigator
     * and reports an MTA click.
     */
    WhiteBarView.WhiteBarListener whiteBarListener = new WhiteBarView.WhiteBarListener() {
        @Override
        public void onBtnActivationClick(View view, HomeConfig config) {
            ((WalletNavigator) getNavigator()).openUrl(WalletActivity.this, config.mUrl);
            // mta上报逻辑
            if (whiteBarLayout == null) {
                return;
            }
            // The bar state decides which event is reported: 2 reports Available and 1 reports
            // Activate; any other state reports nothing, though the URL has already been opened.
            int state = whiteBarLayout.getState();
            if (state == 2) {
                JDMtaUtils.onClickWithPageId(WalletActivity.this, "Mywallet_Jdblanknote_Available", WalletActivity.this.getClass().getName(), "", PAGE_ID);
            } else if (state == 1) {
                JDMtaUtils.onClickWithPageId(WalletActivity.this, "Mywallet_Jdblanknote_Activate", WalletActivity.this.getClass().getName(), "", PAGE_ID);
            }
        }

        @Override
        public void onCanLayoutClick(View view, HomeConfig config) {
            ((WalletNavigator) getNavigator()).openUrl(WalletActivity.this, config.mUrl);
            JDMtaUtils.onClickWithPageId(WalletActivity.this, "Mywallet_Jdblanknote_RaiseLimits", WalletActivity.this.getClass().getName(), "", PAGE_ID);
        }

        @Override
        public void onBackLayoutClick(View view, HomeConfig config) {
            // The repayment link comes from the loaded extra user info under "qiridaihuan", not
            // from the config; if that info is not loaded, nothing opens but the click is still
            // reported.
            ExtUserInfo qiriInfo = getPresenter().getState().getExtUserItemInfo("qiridaihuan"); // 读取新的还款链接
            if (qiriInfo != null) {
                ((WalletNavigator) getNavigator()).openUrl(WalletActivity.this, qiriInfo.mUrl);
            }
            JDMtaUtils.onClickWithPageId(WalletActivity.this, "Mywallet_Jdblanknote_Pay", WalletActivity.this.getClass().getName(), "", PAGE_ID);
        }
    };

    @Override
    protected WalletNavigator createNavigator() {
        return new WalletNavigator();
    }

    /**
     * Layout resource for the screen.
     */
    protected int createLayout() {
        return R.layout.app_my_wallet;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window features are requested before super.onCreate, because Android only accepts
        // feature requests before content is added to the window.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        // Set before super.onCreate so the flag is already in place during the base class setup.
        statusBarTransparentEnable = true;
        super.onCreate(savedInstanceState);
        // Order matters: the presenter is attached and the views are bound before loading starts,
        // so later callbacks find the view fields set.
        getPresenter().attachUI(this);
        initView();
        setPageId(PAGE_ID);
        getPresenter().loadWalletData();
    }

    /**
     * Looks up the views and attaches their listeners; the credit bar and its divider start hidden
     * and are shown only once its config or status arrives.
     */
    private void initView() {
        themeTitle = findViewById(R.id.title4);
        themeTitle.setLeftIv1ClickListener(listener);
        titleChangeListener = new IThemeChangeListener() {
            @Override
            public void onThemeChange(boolean isDarkSkin, String target) {
                themeTitle.notifyChange();
            }
        };
        // Registered under "MYJD"; onDestroy removes it again so the helper stops calling this
        // activity.
        ThemeTitleHelper.setThemeTitleChangeListener("MYJD", titleChangeListener);

        parentLayout = findViewById(R.id.my_wallet_activity_scrollview);
        noticeLayout = findViewById(R.id.common_notify_view);
        // Closing the notice stores its reddotversion under "qianbaotongzhi" and reports the
        // close; the notice itself is hidden by the animator listener below.
        noticeLayout.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                if (noticeParament != null) {
                    RedDotHelper.saveRedDotVersion("qianbaotongzhi", noticeParament.reddotversion);
                }
                WalletClickTracker.sendEventClick(WalletActivity.this, "Mywallet_TopNotification_Close", "", PAGE_ID);
            }
        });
        // Hides the notice whether its animation finishes or is cancelled, so it cannot stay half
        // visible.
        noticeLayout.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                optionsViewVisible(noticeLayout, View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                optionsViewVisible(noticeLayout, View.GONE);
            }
        });
        // 钱包模块
        vpWallet = findViewById(R.id.wallet_items_viewpage);
        viewSoptMore = findViewById(R.id.view_sopt_more);
        walletItemsIndicator = findViewById(R.id.wallet_items_indicator);
        soptMore1 = findViewById(R.id.sopt_more1);
        soptMore2 = findViewById(R.id.sopt_more2);
        // 生活旅行模块
        gvLife = findViewById(R.id.life_travel_gridview);

        // 钱包等 数据
        llWalletInfo = findViewById(R.id.my_wallet_info);

        // 白条所在布局
        whiteBarLayout = findViewById(R.id.wallet_items_white_bar_view);
        whiteBarDivider = findViewById(R.id.wallet_whitebarview_divider);

        // Hidden here until optionsWhiteBar or initWhiteBar shows them.
        whiteBarLayout.setVisibility(View.GONE);
        whiteBarDivider.setVisibility(View.GONE);

        whiteBarLayout.setWhiteBarListener(whiteBarListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (titleChangeListener != null) {
            ThemeTitleHelper.removeThemeTitleChangeListener(titleChangeListener);
        }
    }

    @Override
    protected void onResume() {
        // The first load runs through onCreate and showWalletConfigData, so this refresh only
        // happens on resumes after the first config render has cleared isFirstInitData.
        if (isRefreshData && !isFirstInitData) {
            getPresenter().refreshWalletData();
            isRefreshData = true;
        }
        super.onResume();
    }

    /**
     * 钱包Mta曝光上报
     */
    private void sendWhiteBarExpoMta() {
        // State 0 sends no exposure. State 2 sends "1", and state 1 sends "0".
        int state = whiteBarLayout.getState();
        if (state != 0) {
            JDMtaUtils.sendExposureData(this, "", PAGE_ID, "", "Mywallet_BaiCreditExpo", state == 2 ? "1" : "0", "", "", "");
        }
    }

    /**
     * Builds the summary row: one item per showItem entry, each showing "--" until setUserInfo
     * fills in its value. A null config or an empty list leaves the existing row untouched.
     */
    private void optionWalletMain(HomeConfig configItem) {
        if (configItem != null) {
            final List<HomeConfig> showItem = configItem.showItem;
            if (showItem == null || showItem.size() == 0) {
                return;
            }
            // A width of 0 with weight 1 splits the row evenly, so four items each take a quarter
            // of it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            // Clears earlier items so that rendering the config again does not duplicate the row.
            llWalletInfo.removeAllViews();
            for (int index = 0; index < showItem.size(); index++) {
                final PersonalWalletInfoItem infoItem = new PersonalWalletInfoItem(this, null);
                llWalletInfo.addView(infoItem, params);
                final HomeConfig itemConfig = showItem.get(index);
                infoItem.setTitle(itemConfig.lableName);
                // Registers the item view under its functionId with the presenter and then
                // requests that item's data; setUserInfo later receives views keyed by these ids.
                getPresenter().bindItemView(itemConfig.functionId, infoItem);
                getPresenter().loadItemInfo(itemConfig.functionId);

                infoItem.setInfoType(itemConfig.functionId);
                infoItem.setValue("--");

                long tempRedDotVersion = RedDotHelper.getRedDotVersion(itemConfig.functionId);
                // The red dot shows only if the config flags it and its version is newer than the
                // stored one: stored 3 and config 5 shows the dot, while stored 5 and config 5
                // does not.
                if (itemConfig.isRedDotFlag() && itemConfig.reddotversion > tempRedDotVersion) {
                    infoItem.setRedDotVisibility(View.VISIBLE);
                } else {
                    infoItem.setRedDotVisibility(View.GONE);
                }
                infoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking stores the config's version, so with config 5 the stored value
                        // becomes 5 and the dot stays hidden on later renders until the config
                        // carries a higher version.
                        RedDotHelper.saveRedDotVersion(itemConfig.functionId, itemConfig.reddotversion);
                        infoItem.setRedDotVisibility(View.GONE);
                        ((WalletNavigator) getNavigator()).navigateByConfig(WalletActivity.this, itemConfig);
                    }
                });
            }
        }
    }

    /**
     * Builds the paged entry grid, attaches a page listener that moves the indicator dots and
     * reports swipes, reloads two items, and may play a one-time swipe hint.
     */
    private void optionsWalletEntry(HomeConfig configItem) {
        if (configItem != null) {
            final List<HomeConfig> showItem = configItem.showItem;
            if (showItem != null && showItem.size() != 0) {
                mWalletPagerAdapter = new WalletPagerAdapter(setupWalletItems(showItem));
                vpWallet.setAdapter(mWalletPagerAdapter);
                // Clears earlier listeners so that repeated renders do not stack duplicate swipe
                // reports.
                vpWallet.clearOnPageChangeListeners();
                vpWallet.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Only pages 0 and 1 exist, because setupWalletItems makes at most two
                        // pages.
                        if (position == 0) {
                            soptMore1.setBackgroundResource(R.drawable.button_hotkey_selected);
                            soptMore2.setBackgroundResource(R.drawable.button_hotkey_normal);
                            // mta信息上报
                            JDMtaUtils.onClickWithPageId(WalletActivity.this, "MyJD_Mywallet_RightSlide", WalletActivity.this.getClass().getName(), "", page_id);
                        } else if (position == 1) {
                            soptMore1.setBackgroundResource(R.drawable.button_hotkey_normal);
                            soptMore2.setBackgroundResource(R.drawable.button_hotkey_selected);
                            // mta信息上报
                            JDMtaUtils.onClickWithPageId(WalletActivity.this, "MyJD_Mywallet_LeftSlide", WalletActivity.this.getClass().getName(), "", page_id);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                for (int index = 0; index < showItem.size(); index++) {
                    HomeConfig itemConfig = showItem.get(index);
                    // Of the entries, only these two ids have their info reloaded here.
                    if (TextUtils.equals(itemConfig.functionId, "wodebaitiao")
                            || TextUtils.equals(itemConfig.functionId, "xiaojinku") // 小金库、我的白条接口都要重新加载
                            ) {
                        getPresenter().loadItemInfo(itemConfig.functionId);
                    }
                }

                // The indicator is visible only when setupWalletItems (called above) built a
                // second page. The flag is written false before scheduling, so the hint plays only
                // once while the preference persists: the first post moves to page 1, and the
                // later one (delay 2000 against 1000) moves back to page 0.
                if (walletItemsIndicator.getVisibility() == View.VISIBLE && SharedPreferencesUtil.getSharedPreferences().getBoolean(WALLETVIEWPAGER_SOPTMORE, true)) {
                    SharedPreferencesUtil.getSharedPreferences().edit().putBoolean(WALLETVIEWPAGER_SOPTMORE, false).apply();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            vpWallet.setCurrentItem(1);
                        }
                    }, 1000);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            vpWallet.setCurrentItem(0);
                        }
                    }, 2000);
                }
            }
        }
    }

    /**
     * 配置钱包等板块数据
     */
    private List<View> setupWalletItems(final List<HomeConfig> showItem) {
        List<View> gridViews = new ArrayList<>();
        if (showItem == null) {
            return gridViews;
        }
        // 钱包item第一页
        if (showItem.size() > 0) {
            final List<HomeConfig> firstItems = new ArrayList<>();
            for (int i = 0; i < WALLET_MAX_COUNT && i < showItem.size(); i++) {
                firstItems.add(showItem.get(i));
            }
            final View firstGridView = View.inflate(this, R.layout.wallet_items_gridview, null);
            JDGridView gridView = firstGridView.findViewById(R.id.wallet_items_gridview);
            // Each page gets its own adapter and click listener, so a clicked position maps into
            // that page's sub-list.
            WalletGridAdapter mWalletItemsAdapter = new WalletGridAdapter(this, firstItems, getPresenter());
            gridView.setAdapter(mWalletItemsAdapter);
            gridView.setOnItemClickListener(new WalletItemClickListener(this, mWalletItemsAdapter, (WalletNavigator) getNavigator()));
            gridViews.add(firstGridView);
        }
        // 钱包item第二页
        if (showItem.size() > WALLET_MAX_COUNT) {
            final List<HomeConfig> secondItems = new ArrayList<>();
            // The loop starts at index 12, so the second page's positions 0 to 11 map to entries
            // 12 to 23.
            for (int i = WALLET_MAX_COUNT; i < showItem.size() && i < WALLET_TOTAL_COUNT; i++) {
                secondItems.add(showItem.get(i));
            }
            View secondGridView = View.inflate(this, R.layout.wallet_items_gridview, null);
            JDGridView gridView = secondGridView.findViewById(R.id.wallet_items_gridview);
            WalletGridAdapter mWalletItemsAdapter = new WalletGridAdapter(this, secondItems, getPresenter());
            gridView.setAdapter(mWalletItemsAdapter);
            gridView.setOnItemClickListener(new WalletItemClickListener(this, mWalletItemsAdapter, (WalletNavigator) getNavigator()));
            gridViews.add(secondGridView);
            viewSoptMore.setVisibility(View.VISIBLE);
            walletItemsIndicator.setVisibility(View.VISIBLE);
        } else {
            viewSoptMore.setVisibility(View.GONE);
            walletItemsIndicator.setVisibility(View.GONE);
        }
        return gridViews;
    }

    @Override
    public WalletPresenter getPresenter() {
        return (WalletPresenter) super.getPresenter();
    }


    /**
     * Shows the credit bar at once in state 1 with its config, then requests info for its
     * sub-items; initWhiteBar later sets the final state. A null config returns before anything is
     * shown.
     */
    private void optionsWhiteBar(HomeConfig configItem) {
        if (configItem == null) {
            return;
        }
        whiteBarLayout.setConfig(configItem);
        whiteBarLayout.setWhiteBarState(1);
        // The divider is shown even when the config has no children, because the early return
        // below comes after it.
        whiteBarDivider.setVisibility(View.VISIBLE);
        final List<HomeConfig> showItem = configItem.showItem;
        if (showItem == null || showItem.size() == 0) {
            return;
        }
        if (TextUtils.equals(configItem.functionId, "wodebaitiao")) {
            getPresenter().loadItemInfo(configItem.functionId);
        }
        for (HomeConfig childItem : showItem) {
            // Only these three child ids are loaded; any other child of the bar is ignored here.
            if (TextUtils.equals(childItem.functionId, "baitiaoketi")
                    || TextUtils.equals(childItem.functionId, "qiridaihuan")
                    || TextUtils.equals(childItem.functionId, "wodebaitiao")) {
                getPresenter().loadItemInfo(childItem.functionId);
            }
        }
    }

    /**
     * Fills the life/travel grid. The title is replaced only when the label is non-empty, and
     * every child entry goes into one grid with no page cap.
     */
    private void optionsLifeTravel(HomeConfig lifeTravelConfig) {
        if (lifeTravelConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(lifeTravelConfig.lableName)) {
            TextView textView = findViewById(R.id.life_travel_title_textview);
            textView.setText(lifeTravelConfig.lableName);
        }
        if (lifeTravelConfig.showItem != null) {
            mLifeAdapter = new WalletGridAdapter(this, lifeTravelConfig.showItem, getPresenter());
            gvLife.setAdapter(mLifeAdapter);
            gvLife.setOnItemClickListener(new WalletItemClickListener(this, mLifeAdapter, (WalletNavigator) getNavigator()));
        }
    }

    /**
     * Needs bannerView, which showWalletConfigData looks up first; until then this returns at
     * once.
     */
    private void optionsBanner(final HomeConfig config) {
        if (config == null || bannerView == null) {
            return;
        }
        // The banner is made visible before the child lookup, so without a "xiaobaika" child it
        // stays visible but gets no image or click handler.
        bannerView.setVisibility(View.VISIBLE);
        SimpleDraweeView bannerImage = bannerView.findViewById(R.id.wallet_banner);
        final HomeConfig bannerHomeConfig = WalletFormatter.findChildConfig(config, "xiaobaika");
        if (null != bannerHomeConfig && null != bannerImage) {
            JDImageUtils.displayImage(bannerHomeConfig.lableImage
                    , bannerImage
                    , new JDSimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                        }
                    });
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is reported with the parent config's label, but navigation uses
                    // the child config.
                    WalletClickTracker.sendEventClick(WalletActivity.this, "Mywallet_ConfigBanner", config.lableName, PAGE_ID);
                    ((WalletNavigator)getNavigator()).navigateByConfig(WalletActivity.this, bannerHomeConfig);
                }
            });
        }
    }

    /**
     * Shows the content, hides the banner by default, then sends each child of "wodeqianbao" to
     * its builder in list order; unknown ids and null children are skipped.
     */
    @Override
    public void showWalletConfigData() {
        if (parentLayout != null) {
            parentLayout.setVisibility(View.VISIBLE);
        }
        bannerView = findViewById(R.id.wallet_banner_view);
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
        HomeConfig homeConfig = getPresenter().getHomeConfig("wodeqianbao");
        // If the root config or its child list is missing, only the scroll view has been made
        // visible and no section is built.
        if (homeConfig == null || homeConfig.chindItem == null) {
            return;
        }

        List<HomeConfig> items = homeConfig.chindItem;
        // Called before the builders run, since they read item state from the presenter while
        // building.
        getPresenter().prepareConfigData();
        for (HomeConfig configItem : items) {
            if (configItem != null) {
                if (TextUtils.equals(configItem.functionId, "diyizu")) {
                    optionWalletMain(configItem);
                } else if (TextUtils.equals(configItem.functionId, "dierzu")) {
                    optionsWalletEntry(configItem);
                } else if (TextUtils.equals(configItem.functionId, "walletbanner")) {
                    optionsBanner(configItem);
                } else if (TextUtils.equals(configItem.functionId, "shenghuolvxing")) {
                    optionsLifeTravel(configItem);
                } else if (TextUtils.equals(configItem.functionId, "wodebaitiao")) {
                    optionsWhiteBar(configItem);
                }
            }
        }
        // On the first render only: request fresh wallet data, clear the flag so onResume
        // refreshes later, and return the scroll position to the top.
        if (isFirstInitData) {
            // 刷新钱包模块
            getPresenter().refreshWalletData();
            isFirstInitData = false;
            // The scroll is posted so it runs after the views just added have been laid out;
            // scrolling right away could be undone by that layout.
            parentLayout.post(new Runnable() {
                @Override
                public void run() {
                    parentLayout.scrollTo(0, 0);
                }
            });
        }

    }

    @Override
    public void updateExtraUserInfo(ExtUserInfoResponse extUserInfoResponse) {

    }

    @Override
    public void setUserInfo(HashMap<String, PersonalWalletInfoItem> itemViews, PersonalInfoManager personalInfoManager) {
        if (!personalInfoManager.isAvailable()) {
            return;
        }

        if (itemViews.containsKey("zhanghuyue")) {
            PersonalWalletInfoItem itemInfo = itemViews.get("zhanghuyue");
            ExtUserInfo yueInfo = getPresenter().getState().getExtUserItemInfo("zhanghuyue");
            if (yueInfo != null) {
                itemInfo.setRedDotShown(yueInfo.redDot);
                itemInfo.setFormattedValue(yueInfo.getValue());
            }
            HomeConfig configItem = getPresenter().getState().getConfigItem("zhanghuyue");
            itemInfo.setDownIconUrl(configItem != null ? configItem.lableImage : "");
        }
        if (itemViews.containsKey("jingdongka")) {
            PersonalWalletInfoItem itemInfo = itemViews.get("jingdongka");
            ExtUserInfo jdkaInfo = getPresenter().getState().getExtUserItemInfo("jingdongka");
            if (jdkaInfo != null) {
                itemInfo.setFormattedValue(jdkaInfo.getValue());
            }
            HomeConfig configItem = getPresenter().getState().getConfigItem("jingdongka");
            itemInfo.setDownIconUrl(configItem != null ? configItem.lableImage : "");
        }
        if (itemViews.containsKey("jindou")) {
            PersonalWalletInfoItem itemInfo = itemViews.get("jindou");
            ExtUserInfo jindouInfo = getPresenter().getState().getExtUserItemInfo("jindou");
            if (jindouInfo != null) {
                itemInfo.setFormattedValue(jindouInfo.getValue());
            }
            HomeConfig configItem = getPresenter().getState().getConfigItem("jindou");
            itemInfo.setDownIconUrl(configItem != null ? configItem.lableImage : "");
        }
        if (itemViews.containsKey("youhuiquan")) {
            PersonalWalletInfoItem itemInfo = itemViews.get("youhuiquan");
            ExtUserInfo yhqInfo = getPresenter().getState().getExtUserItemInfo("youhuiquan");
            if (yhqInfo != null) {
                itemInfo.setFormattedValue(yhqInfo.getValue());
            }
            HomeConfig configItem = getPresenter().getState().getConfigItem("youhuiquan");
            itemInfo.setDownIconUrl(configItem != null ? configItem.lableImage : "");
        }
        if (itemViews.containsKey("liuliang")) {
            PersonalWalletInfoItem itemInfo = itemViews.get("liuliang");
            ExtUserInfo liuliangInfo = getPresenter().getState().getExtUserItemInfo("liuliang");
            if (liuliangInfo != null) {
                itemInfo.setFormattedValue(liuliangInfo.getValue());
            }
            HomeConfig configItem = getPresenter().getState().getConfigItem("liuliang");
            itemInfo.setDownIconUrl(configItem != null ? configItem.lableImage : "");
        }
    }

    @Override
    public void initWhiteBar(int whiteBarStatus) {
        if (Log.D) {
            Log.d(TAG, "status===" + whiteBarStatus);
        }
        final WalletState state = getPresenter().getState();
        final ExtUserInfo myBaiTiaoItemInfo = state.getExtUserItemInfo("wodebaitiao");
        // Status 2 fills both credit sub-areas and the active info; status 1 binds only the credit
        // info; any other status hides the divider.
        if (whiteBarStatus == 2) {
            ExtUserInfo btktInfo = state.getExtUserItemInfo("baitiaoketi");
            ExtUserInfo qiriInfo = state.getExtUserItemInfo("qiridaihuan");
            whiteBarLayout.setCanLayoutInfo(btktInfo);
            whiteBarLayout.setBackLayoutInfo(qiriInfo);
            whiteBarLayout.setWhiteBarState(2);
            whiteBarDivider.setVisibility(View.VISIBLE);

            whiteBarLayout.setActiveInfo(myBaiTiaoItemInfo);
        } else if (whiteBarStatus == 1) {
            whiteBarLayout.bindConfig(null, myBaiTiaoItemInfo);
            whiteBarLayout.setWhiteBarState(1);
            whiteBarDivider.setVisibility(View.VISIBLE);
        } else {
            whiteBarLayout.setWhiteBarState(View.GONE);
            whiteBarDivider.setVisibility(View.GONE);
        }
        // Sent after the state is set, because the exposure reads the bar's current state.
        sendWhiteBarExpoMta();
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    /**
     * Always false in this screen.
     */
    public boolean isRetain() {
        return false;
    }

    @Override
    public void showTopNoticeView() {
        if (noticeLayout != null) {
            String floorName = "qianbaotongzhi";
            noticeParament = optionsHomeConfigToNoticeParament(floorName);
            if (isShowNotice(floorName) && noticeParament != null) {
                noticeLayout.setText(noticeParament.message);
                noticeLayout.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the stored notice URL if there is one; the click is reported
                        // either way.
                        if (noticeParament != null) {
                            ((WalletNavigator) getNavigator()).openUrl(WalletActivity.this, noticeParament.url);
                        }
                        WalletClickTracker.sendEventClick(WalletActivity.this, "Mywallet_TopNotification", "", PAGE_ID);
                    }
                });
                optionsViewVisible(noticeLayout, View.VISIBLE);
            } else {
                optionsViewVisible(noticeLayout, View.GONE);
            }
        }
    }

    /**
     * Names the two grid kinds on this screen: the wallet entry grid and the life/travel grid.
     */
    public enum GridViewCategoryType {
        TYPE_WALLET_ITEMS,
        TYPE_LIFE_TRAVEL
    }
}
