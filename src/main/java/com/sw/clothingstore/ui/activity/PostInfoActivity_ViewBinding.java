/*
 * Connects PostInfoActivity's annotated fields to the views in its layout and sends clicks on the
 * comment, collect and more-comments views to onViewClicked. The constructor looks up each view by
 * id and fails if one is missing or has the wrong type. unbind clears every field and listener and
 * may be called only once.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.wang.avi.AVLoadingIndicatorView;

public class PostInfoActivity_ViewBinding implements Unbinder {
    private PostInfoActivity target;

    /**
     * These three views are kept so that unbind can remove the click listeners set on them.
     */
    private View rlCommentView;
    private View rlCollectView;
    private View llMoreCommentView;

    @UiThread
    public PostInfoActivity_ViewBinding(PostInfoActivity target) {
        // When only the activity is given, the views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostInfoActivity_ViewBinding(final PostInfoActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", XBanner.class);
        target.mTvPostContent = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'mTvPostContent'", TextView.class);
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // Each clickable view is found once, cast into its field and given a debouncing listener
        // that calls onViewClicked, where a switch on the view id picks the action.
        View view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
        target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        this.rlCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
        target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
        this.rlCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_more_comment, "field 'mLlMoreComment' and method 'onViewClicked'");
        target.mLlMoreComment = Utils.castView(view, R.id.ll_more_comment, "field 'mLlMoreComment'", LinearLayout.class);
        this.llMoreCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostInfoActivity target = this.target;
        // Clearing target first turns a second unbind into this exception rather than a silent
        // repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mIvBanner = null;
        target.mTvPostContent = null;
        target.mRvComment = null;
        target.mSmartRefreshLayout = null;
        target.rlComment = null;
        target.rlCollect = null;
        target.mIvCollection = null;
        target.mLlMoreComment = null;
        target.mLoading = null;

        // The listeners are removed as well as the fields, so the views stop calling back into the
        // activity after unbinding.
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        rlCollectView.setOnClickListener(null);
        rlCollectView = null;
        llMoreCommentView.setOnClickListener(null);
        llMoreCommentView = null;
    }
}
