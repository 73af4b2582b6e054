/*
 * Holder for a right-hand section that pairs a title TextView with a nested RecyclerView bound
 * from R.id.rv_child.
 */
package com.sw.clothingstore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseHolder;

public class RightSortHolder extends BaseHolder {

    @BindView(R.id.tv_title)
    public TextView mTvRightTitle;
    @BindView(R.id.rv_child)
    public RecyclerView mRvChild;

    public RightSortHolder(View view) {
        super(view);
    }
}
