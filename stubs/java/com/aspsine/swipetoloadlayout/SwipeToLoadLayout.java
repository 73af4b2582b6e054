/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout; not served here):
 * a layout around its content. Pulling the content down past its top starts refreshing (the
 * refresh listener is called), pulling up past its end starts loading more (the load-more
 * listener is called); setRefreshing(false)/setLoadingMore(false) end the states. The pull and
 * the state lines are standin.PullLayout's.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;

import standin.PullLayout;

public class SwipeToLoadLayout extends PullLayout {

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isRefreshing() {
        return refreshing;
    }

    @Override
    protected boolean isLoading() {
        return loadingMore;
    }

    @Override
    protected boolean canPull(int direction) {
        return direction == 1 ? refreshEnabled : loadMoreEnabled;
    }

    @Override
    protected void onPulled(int direction) {
        if (direction == 1) {
            setRefreshing(true);
        } else {
            setLoadingMore(true);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** true starts refreshing (when enabled and not yet refreshing) and calls the listener; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && (this.refreshing || loadingMore || !refreshEnabled)) {
            return;
        }
        this.refreshing = refreshing;
        showState();
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** true starts loading more (when enabled and idle) and calls the listener; false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && (this.loadingMore || refreshing || !loadMoreEnabled)) {
            return;
        }
        this.loadingMore = loadingMore;
        showState();
        if (loadingMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
