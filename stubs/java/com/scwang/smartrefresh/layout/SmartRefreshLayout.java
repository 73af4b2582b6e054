/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served here):
 * a layout around its content. Pulling the content down past its top (or autoRefresh) starts a
 * refresh and calls the refresh listener; pulling up past its end starts loading more and calls
 * the load-more listener; finishRefresh/finishLoadMore end the states. A text line built in code
 * shows the state at the top or bottom.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private TextView header;
    private TextView footer;
    private final int touchSlop;
    private final int trigger;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = dp(60);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
    }

    private void addIndicators() {
        if (header != null) {
            return;
        }
        header = indicator();
        footer = indicator();
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showState();
    }

    private TextView indicator() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#666666"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        view.setPadding(0, dp(12), 0, dp(12));
        view.setVisibility(View.GONE);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The content: the first child that is not one of the state lines. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void showState() {
        if (header == null) {
            return;
        }
        if (refreshing) {
            show(header, "正在刷新...");
        } else if (dragging == 1) {
            show(header, "下拉刷新");
        } else {
            header.setVisibility(View.GONE);
        }
        if (loading) {
            show(footer, "正在加载...");
        } else if (dragging == -1) {
            show(footer, noMoreData ? "没有更多数据了" : "上拉加载更多");
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Decides from the distance moved whether a pull down or up begins. */
    private void startDragIfPulled(float dy) {
        if (dragging != 0 || refreshing || loading) {
            return;
        }
        if (dy > touchSlop && enableRefresh && !canScroll(content(), -1)) {
            dragging = 1;
        } else if (dy < -touchSlop && enableLoadMore && !canScroll(content(), 1)) {
            dragging = -1;
        }
        if (dragging != 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
            showState();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY() - downY);
                return dragging != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(dy);
                if (dragging != 0 && content != null) {
                    float offset = dragging == 1 ? Math.max(0, dy) : Math.min(0, dy);
                    content.setTranslationY(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                int pulled = dragging;
                dragging = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && pulled == 1 && dy >= trigger) {
                    startRefresh();
                } else if (released && pulled == -1 && -dy >= trigger && !noMoreData) {
                    startLoadMore();
                }
                showState();
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        if (refreshing || !enableRefresh) {
            return;
        }
        refreshing = true;
        noMoreData = false;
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
        noMoreData = false;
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

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        showState();
        return this;
    }
}
