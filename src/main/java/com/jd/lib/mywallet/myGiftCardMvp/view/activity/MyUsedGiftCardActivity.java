/*
 * Shows the list of gift cards that can no longer be used, inside the shared gift card frame
 * layout. onCreate builds the views and asks UsedGiftCardPresenter to load cards. The presenter
 * answers through the GiftCardView callbacks, chiefly showGiftCards, which reads the card data
 * from the GiftCardManager singleton instead of taking it as an argument. Opening a card goes
 * through showCardDialog or showCardDetail, which put a RecordDialogView inside a dialog;
 * dialogShowing and recordDialog are the state those two methods share.
 */
package com.jd.lib.mywallet.myGiftCardMvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreListView;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.myGiftCardMvp.model.data.GiftCardManager;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.presentation.navigator.MyGiftCardNavigator;
import com.jd.lib.mywallet.myGiftCardMvp.mvp.presenter.UsedGiftCardPresenter;
import com.jd.lib.mywallet.myGiftCardMvp.view.adapter.GiftCardListAdapter;
import com.jd.lib.mywallet.myGiftCardMvp.view.contract.GiftCardView;
import com.jd.lib.mywallet.myGiftCardMvp.view.view.RecordDialogView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 不可用礼品卡列表页面
 */
public class MyUsedGiftCardActivity extends MvpBaseActivity<UsedGiftCardPresenter, MyGiftCardNavigator> implements GiftCardView {

    private boolean firstLoad = true;

    @Override
    protected BaseNavigator createNavigator() {
        return new MyGiftCardNavigator();
    }

    private TextView titleText;
    private LinearLayout couponTabLayout;

    private View contentView;
    private View loadingView;
    PullToRefreshLoadMoreListView giftCardList;
    private GiftCardListAdapter giftCardAdapter;

    LinearLayout errorTipsLayout;
    /**
     * Set when a card dialog opens; while it is true, showCardDialog opens no new dialog.
     */
    boolean dialogShowing = false;

    @Override
    protected BasePresenter createPresenter() {
        return new UsedGiftCardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("MyJD_UnusableJDCard");
        // The page content from my_usedcard_activity is inflated into this container, which comes
        // from the layout returned by createLayout.
        couponTabLayout = findViewById(R.id.coupon_giftcard_tab);
        titleText = findViewById(com.weltetia.common.R.id.titleText);
        setTitleBack(findViewById(com.weltetia.common.R.id.title_back));
        titleText.setText(R.string.gift_card_used_entrance);

        contentView = ImageUtil.inflate(R.layout.my_usedcard_activity,
                couponTabLayout);
        loadingView = contentView.findViewById(R.id.my_giftcard_loading_pb);
        giftCardList = contentView.findViewById(R.id.my_giftcard_all_list);
        // Pull-to-refresh is turned off, so only the load-more listener set next can ask for
        // further pages.
        giftCardList.setMode(PullToRefreshBase.Mode.DISABLED);
        giftCardList.setOnLoadMoreListener(new UsedCardLoadMoreListener(this));
        errorTipsLayout = contentView.findViewById(R.id.loading_error_tips_layout);
        // INVISIBLE rather than GONE, so the tips keep their space until showGiftCards decides
        // whether to show them.
        errorTipsLayout.setVisibility(View.INVISIBLE);
        ImageView loadingImage = errorTipsLayout.findViewById(com.weltetia.common.R.id.jd_tip_image);
        loadingImage.setBackgroundResource(com.weltetia.common.R.drawable.y_03);
        TextView loadingMessage1 = errorTipsLayout.findViewById(com.weltetia.common.R.id.jd_tip_tv1);
        loadingMessage1.setText(R.string.cart_error_fail);
        TextView loadingMessage2 = errorTipsLayout.findViewById(com.weltetia.common.R.id.jd_tip_tv2);
        loadingMessage2.setText(R.string.cart_error_fail_check);
        Button loadingButton = errorTipsLayout.findViewById(com.weltetia.common.R.id.jd_tip_button);
        loadingButton.setText(R.string.loading_error_again);
        loadingButton.setOnClickListener(new RetryClickListener(this));
        // The loading indicator shown below stays up until showGiftCards calls hideLoading.
        requestData();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    final void requestData() {
        getPresenter().loadUsedCards();
    }

    protected int createLayout() {
        return R.layout.gift_card_layout;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    public boolean isRetain() {
        return false;
    }

    @Override
    public final void showGiftCards() {
        // A null cardInfo on the manager is treated as a failed load: the error tips with their
        // retry button are shown, and the list is still made visible.
        errorTipsLayout.setVisibility(GiftCardManager.getInstance().cardInfo == null ? View.VISIBLE : View.INVISIBLE);
        giftCardList.setVisibility(View.VISIBLE);

        if (GiftCardManager.getInstance().cardInfo != null) {
            // Reports the number of unusable cards (disableNum) as an automatic event for this
            // page.
            JDMtaUtils.onClickWithPageId(this, "MyJDUnusableJDCard_CardQuantityAuto", getClass().getName(),
                    GiftCardManager.getInstance().cardInfo.disableNum, "MyJD_UnusableJDCard");
        }


        // Skipped once the activity is finishing, so no adapter is created or updated for a screen
        // that is closing.
        if (!isFinishing()) {
            // The adapter is built once, on the first result, around the list GiftCardManager
            // returns. Later calls only run updateCardList and notifyDataSetChanged, so new rows
            // reach the screen through that same list.
            if (giftCardAdapter == null) {
                giftCardAdapter = new GiftCardListAdapter(this, GiftCardManager.getInstance().getCardList());
                giftCardList.setAdapter(giftCardAdapter);
            }

            GiftCardManager.getInstance().updateCardList();
            giftCardAdapter.notifyDataSetChanged();
            hideLoading();
            // reachEnd picks the footer: at the last page the load-more footer is hidden,
            // otherwise it is reset so another page can be requested.
            if (GiftCardManager.getInstance().reachEnd) {
                giftCardList.setReachEndInvisible();
            } else {
                giftCardList.setLoadingMoreSucceed();
            }

        }
    }

    final void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    private RecordDialogView recordDialog;
    @Override
    public final void postRefresh() {
        // The refresh is handed to post as a RefreshRunnable holding this activity, instead of
        // running on the caller's stack.
        post(new RefreshRunnable(this));
    }

    @Override
    public final void showCardDetail(JDGiftCard jdGiftCard) {
        // If a dialog is already open, showCardDialog does nothing, and the records of the dialog
        // already shown are refreshed instead.
        showCardDialog(jdGiftCard);
        recordDialog.updateRecords();
    }


    @Override
    public final void showCardDialog(JDGiftCard card) {
        if (card != null) {
            // A null card, or a dialog that is already open, leaves everything unchanged.
            if (!dialogShowing) {
                recordDialog = new RecordDialogView(this, card);
                JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle9(this, card.name, null, recordDialog, getString(R.string.my_giftcard_know), "");
                // Long card names are cut to one line ending in an ellipsis.
                dialog.titleView.setSingleLine();
                dialog.titleView.setEllipsize(TextUtils.TruncateAt.END);

                dialogShowing = true;
                // The dismiss and left-button listeners both receive this activity, so they can
                // act on its state, such as dialogShowing, when the dialog closes.
                dialog.setOnDismissListener(new CardDialogDismissListener(this));
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnLeftButtonClickListener(new CardDialogLeftButtonListener(this, dialog));
                dialog.show();
            }
        }
    }

}
