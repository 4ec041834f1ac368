/*
 * Shows the user's bound bank cards on a screen built on an MVP base activity, where the presenter
 * owns the card data and the navigator opens other pages. onCreate wires the views and one shared
 * click listener, then flags the list as needing a load, which the first onStart performs through
 * the presenter. The BankCardListView callbacks switch the screen between the card list and a
 * lazily inflated empty view, toggle the loading bar, and raise a retry dialog on network failure.
 * Results coming back from the bind-card and re-login pages trigger another load through
 * refreshData.
 */
package com.jd.lib.mywallet.mybankcard.list.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.mybankcard.list.presentation.navigator.BankCardListNavigator;
import com.jd.lib.mywallet.mybankcard.list.presentation.presenter.BankCardListPresenter;
import com.jd.lib.mywallet.mybankcard.list.presentation.view.BankCardListView;
import com.jd.lib.mywallet.mybankcard.list.model.entity.BankCard;
import com.jd.lib.mywallet.mybankcard.list.view.adapter.BankCardListAdapter;
import com.jd.lib.mywallet.mybankcard.list.view.listener.BankCardClickListener;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;

public class BindingCardListActivity extends MvpBaseActivity<BankCardListPresenter, BankCardListNavigator>
        implements BankCardListView {

    private View emptyView;
    private Button emptyAddCardButton;
    private BankCardListAdapter cardListAdapter;
    private PullToRefreshRecyclerView cardsRecyclerView;
    /**
     * Set true in onCreate so the first onStart loads cards, then cleared so later onStart calls
     * skip the load.
     */
    private boolean needsRefresh;
    private RelativeLayout addCardButtonLayout;
    private RelativeLayout smallWhiteBlockLayout;
    private View addCardButtonTopLine;
    /**
     * One instance serves the add-card row, the small white block and the empty view's add button.
     */
    private BankCardClickListener clickListener;
    private View loadingBar;

    protected int createLayout() {
        return R.layout.binding_bankcard_list_activity;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BankCardListPresenter();
    }

    @Override
    protected BaseNavigator createNavigator() {
        return new BankCardListNavigator(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingBar = findViewById(R.id.loadingBar);
        clickListener = new BankCardClickListener(this);
        // The adapter is created once with the presenter's card collection; showCardList only
        // notifies it and never hands it a new list.
        cardListAdapter = new BankCardListAdapter(this, presenter.getBankCards());

        //noinspection ConstantConditions
        TextView titleTextView = findViewById(com.weltetia.common.R.id.titleText);
        titleTextView.setText(R.string.my_bank_card);


        // get id
        addCardButtonTopLine = findViewById(R.id.addBankCardButtonLayoutTopSeptalLine);

        //setup card recycleView
        cardsRecyclerView = findViewById(R.id.cardsView);
        RecyclerView recyclerView = cardsRecyclerView.getRefreshableView();
        recyclerView.setAdapter(cardListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull gestures are turned off, so the list reloads only through code paths that call
        // refreshData, not by dragging.
        cardsRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        setTitleBack(findViewById(com.weltetia.common.R.id.title_back));

        //setup add bank card button.
        addCardButtonLayout = findViewById(R.id.addBankCardButtonLayout);
        addCardButtonLayout.setOnClickListener(clickListener);
        smallWhiteBlockLayout = findViewById(R.id.smallWhiteBlockButtonLayout);
        smallWhiteBlockLayout.setOnClickListener(clickListener);
        needsRefresh = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reload only when flagged, so returning from unrelated screens keeps the current list.
        if (needsRefresh) {
            refreshData();
            needsRefresh = false;
        }
    }

    /**
     * Shared by onStart and onActivityResult to ask the presenter for a fresh card list.
     */
    final void refreshData() {
        presenter.loadBankCards();
    }

    @Override
    public final void showEmptyView() {
        // A ViewStub can be inflated only once, so the null check makes later calls reuse the
        // inflated view; the empty-state add button lives in the stub's layout and can be found
        // only after inflation.
        if (emptyView == null) {
            ViewStub viewStub = findViewById(R.id.viewStub);
            emptyView = viewStub.inflate();
            emptyAddCardButton = findViewById(R.id.emptyViewAddBanCard);
            emptyAddCardButton.setOnClickListener(clickListener);
        }
        if (cardsRecyclerView != null) {
            cardsRecyclerView.setVisibility(View.GONE);
        }
        // Hides every add-card row so the empty view's own add button is the only way to add a
        // card.
        addCardButtonLayout.setVisibility(View.GONE);
        smallWhiteBlockLayout.setVisibility(View.GONE);
        addCardButtonTopLine.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showCardList() {
        // The null check covers the common case where the empty view was never inflated because
        // cards were found.
        if (emptyView != null && View.GONE != emptyView.getVisibility()) {
            emptyView.setVisibility(View.GONE);
        }
        if (cardsRecyclerView != null) {
            cardsRecyclerView.setVisibility(View.VISIBLE);
        }
        // Redraws rows from the adapter's data, so the presenter's collection must already hold
        // the loaded cards when this runs.
        cardListAdapter.notifyDataSetChanged();
        addCardButtonLayout.setVisibility(View.VISIBLE);
        // The presenter decides the small white block's visibility each time the list is shown.
        if (getPresenter().shouldShowSmallWhiteBlock()) {
            smallWhiteBlockLayout.setVisibility(View.VISIBLE);
        } else {
            smallWhiteBlockLayout.setVisibility(View.GONE);
        }
        addCardButtonTopLine.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 with RESULT_OK, or any result for request 0, reloads the list.
        // Other results, including cancels, keep the current list.
        boolean bindSuccess = BankCardListNavigator.REQUEST_CARD_CHANGE == requestCode && Activity.RESULT_OK == resultCode;
        boolean reLogin = 0 == requestCode;
        if (bindSuccess || reLogin) {
            refreshData();
        }
    }


    @Override
    public final void openBindCardPage() {
        navigator.openBindCardPage(presenter.getBindCardInfo());
    }

    @Override
    public final void showNetworkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.poor_network_msg);
        // Retry goes through RetryClickListener bound to this activity; the cancel button has no
        // listener, so it only dismisses the dialog.
        builder.setPositiveButton(R.string.retry, new RetryClickListener(this));
        builder.setNegativeButton(com.weltetia.common.R.string.cancel, null);
        builder.create().show();

    }

    @Override
    public void showProgress() {
        // loadingBar comes from findViewById and is null if the layout lacks that id; the check
        // keeps progress calls harmless then.
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    public boolean isRetain() {
        return false;
    }

    @Override
    public final void openCardPayPage() {
        navigator.openCardPayPage(presenter.getCardPayInfo());
    }

    @Override
    public final void onCardSelected(BankCard card) {
        // Records the click event before opening the chosen card's detail page through the
        // navigator's static helper.
        onClickEvent("QuickPay_BankCard");
        BankCardListNavigator.openCardDetailPage(this, card);
    }

}
