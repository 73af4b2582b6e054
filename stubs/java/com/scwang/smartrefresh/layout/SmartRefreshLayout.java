/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served here):
 * a layout around its content. Pulling the content down past its top (or autoRefresh) starts a
 * refresh and calls the refresh listener; pulling up past its end starts loading more and calls
 * the load-more listener; finishRefresh/finishLoadMore end the states. The pull and the state
 * lines are standin.PullLayout's.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import standin.PullLayout;

public class SmartRefreshLayout extends PullLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isRefreshing() {
        return refreshing;
    }

    @Override
    protected boolean isLoading() {
        return loading;
    }

    @Override
    protected boolean canPull(int direction) {
        return direction == 1 ? enableRefresh : enableLoadMore;
    }

    @Override
    protected void onPulled(int direction) {
        if (direction == 1) {
            startRefresh();
        } else {
            startLoadMore();
        }
    }

    private void startRefresh() {
        if (refreshing || !enableRefresh) {
            return;
        }
        refreshing = true;
        showState();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (loading || refreshing || !enableLoadMore) {
            return;
        }
        loading = true;
        showState();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /** No effect here: this stand-in's pull and release work the same either way. */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /** No effect here: this stand-in's pull and release work the same either way. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        return this;
    }

    /**
     * Enters the refreshing state now and calls the refresh listener from the main looper, so a
     * listener set right after this call is the one called.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || !enableRefresh) {
            return false;
        }
        refreshing = true;
        showState();
        post(() -> {
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        Runnable stop = () -> {
            refreshing = false;
            showState();
        };
        if (delayed > 0) {
            postDelayed(stop, delayed);
        } else {
            stop.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        showState();
        return this;
    }

    /** Loading more stays offered here: nothing in the app ends a load with no more data. */
    @Override
    public RefreshLayout resetNoMoreData() {
        return this;
    }
}
