/*
 * Holder for a "more" entry in the right-hand category area, with one TextView marked for binding
 * from R.id.tv_more.
 */
package com.sw.clothingstore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;

public class RightClassifyChildMoreHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_more)
    public TextView mTvMore;

    public RightClassifyChildMoreHolder(View view) {
        super(view);
    }
}
