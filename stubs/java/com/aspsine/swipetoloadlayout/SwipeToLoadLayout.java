/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout; not served here):
 * a layout around its content. Pulling the content down past its top starts refreshing (the
 * refresh listener is called), pulling up past its end starts loading more (the load-more
 * listener is called); setRefreshing(false)/setLoadingMore(false) end the states. A text line
 * built in code shows the state.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SwipeToLoadLayout extends FrameLayout {

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    private TextView header;
    private TextView footer;
    private final int touchSlop;
    private final int trigger;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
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
        int padding = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#666666"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(View.GONE);
        return view;
    }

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
        header.setText(refreshing ? "正在刷新..." : "下拉刷新");
        header.setVisibility(refreshing || dragging == 1 ? View.VISIBLE : View.GONE);
        footer.setText(loadingMore ? "正在加载..." : "上拉加载更多");
        footer.setVisibility(loadingMore || dragging == -1 ? View.VISIBLE : View.GONE);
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

    private void startDragIfPulled(float dy) {
        if (dragging != 0 || refreshing || loadingMore) {
            return;
        }
        if (dy > touchSlop && refreshEnabled && !canScroll(content(), -1)) {
            dragging = 1;
        } else if (dy < -touchSlop && loadMoreEnabled && !canScroll(content(), 1)) {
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
                    setRefreshing(true);
                } else if (released && pulled == -1 && -dy >= trigger) {
                    setLoadingMore(true);
                }
                showState();
                return true;
            default:
                return true;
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
