package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the app's load-more list: a real ListView with a "loading" footer. When the list is
 * scrolled to its end, the listener is asked for more, once, until the loading succeeds again or
 * the end is reached (which hides the footer).
 */
public class PullToRefreshLoadMoreListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener listener;
    private TextView footer;
    private boolean loading;
    private boolean reachEnd;

    public PullToRefreshLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setText("Loading…");
        footer.setPadding(0, 16, 0, 16);
        footer.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        getRefreshableView().addFooterView(footer, null, false);
        getRefreshableView().setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setReachEndInvisible() {
        reachEnd = true;
        loading = false;
        footer.setVisibility(GONE);
    }

    public void setLoadingMoreSucceed() {
        reachEnd = false;
        loading = false;
        footer.setVisibility(VISIBLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        if (listener != null && !loading && !reachEnd && totalCount > 1 && firstVisible + visibleCount >= totalCount) {
            loading = true;
            listener.onLoadMore();
        }
    }
}
