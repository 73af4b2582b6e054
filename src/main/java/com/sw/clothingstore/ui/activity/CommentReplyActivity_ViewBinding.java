/*
 * Binds the activity's annotated views and click handlers for ButterKnife. The constructor finds
 * each required view by id under the root view and assigns it to the activity field. It also
 * attaches debouncing listeners to tv_send and tv_reply that forward to onViewClicked. unbind
 * clears those fields and listeners, and a second call throws.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class CommentReplyActivity_ViewBinding implements Unbinder {
    private CommentReplyActivity target;

    private View tvSendView;
    private View tvReplyView;

    @UiThread
    public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
        target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mRvReply'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // tv_send is found once and serves both the field and the click handler, and the view is
        // kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        tvSendView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'mTvReplyNum'", TextView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
        // tv_reply has no field, only the click handler, so it is kept here just to detach its
        // listener later.
        view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onViewClicked'");
        tvReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentReplyActivity target = this.target;
        // The target is nulled below, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRvReply = null;
        target.mSmartRefreshLayout = null;
        target.mTvSend = null;
        target.mIvUserIcon = null;
        target.mTvUserName = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mTvReplyNum = null;
        target.mIvLike = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvReplyView.setOnClickListener(null);
        tvReplyView = null;

    }
}
