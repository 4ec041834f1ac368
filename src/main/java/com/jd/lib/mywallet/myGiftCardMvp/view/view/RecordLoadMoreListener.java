package com.jd.lib.mywallet.myGiftCardMvp.view.view;

import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreListView;

/**
 * Loads the next page of the dialog's card records when their list is scrolled to its end.
 */
final class RecordLoadMoreListener implements PullToRefreshLoadMoreListView.OnLoadMoreListener {
    private final RecordDialogView view;

    RecordLoadMoreListener(RecordDialogView view) {
        this.view = view;
    }

    @Override
    public void onLoadMore() {
        view.recordPresenter.loadMoreRecords(view.card);
    }
}
