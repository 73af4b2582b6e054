/*
 * Binds the goods bottom-sheet views into a GoodsBottomDialogFragment and routes clicks on the buy
 * row to its onViewClicked. The constructor fills six view fields from the root view and keeps the
 * buy row so that unbind() can detach its listener. unbind() clears the fields and can succeed
 * only once.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.sw.clothingstore.R;

/**
 * 描    述：商品bottomsheet弹窗
 */

public class GoodsBottomDialogFragment_ViewBinding implements Unbinder {
    private GoodsBottomDialogFragment target;

    /**
     * Kept here because unbind() nulls the fragment's mRlBuy field but still needs this view to
     * remove its listener.
     */
    private View rlBuyView;

    @UiThread
    public GoodsBottomDialogFragment_ViewBinding(final GoodsBottomDialogFragment target, View source) {
        this.target = target;

        target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", YLCircleImageView.class);
        target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
        target.mRvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'mRvSize'", RecyclerView.class);
        target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // listener. The quoted string appears in the error if rl_buy is absent.
        View view = Utils.findRequiredView(source, R.id.rl_buy, "field 'mRlBuy' and method 'onViewClicked'");
        target.mRlBuy = Utils.castView(view, R.id.rl_buy, "field 'mRlBuy'", RelativeLayout.class);
        rlBuyView = view;
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsBottomDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGoodsImg = null;
        target.mTvGood = null;
        target.mRvSize = null;
        target.mTvBuy = null;
        target.mTvNum = null;
        target.mRlBuy = null;

        // Removing the listener stops clicks from reaching the released fragment.
        rlBuyView.setOnClickListener(null);
        rlBuyView = null;
    }
}
