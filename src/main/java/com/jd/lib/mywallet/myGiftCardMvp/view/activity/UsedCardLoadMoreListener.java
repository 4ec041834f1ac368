package com.jd.lib.mywallet.myGiftCardMvp.view.activity;

import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreListView;

/**
 * Loads the next page of unusable cards when their list is scrolled to its end.
 */
final class UsedCardLoadMoreListener implements PullToRefreshLoadMoreListView.OnLoadMoreListener {
    private final MyUsedGiftCardActivity activity;

    UsedCardLoadMoreListener(MyUsedGiftCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.requestData();
    }
}
