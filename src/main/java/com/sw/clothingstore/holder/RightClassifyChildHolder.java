/*
 * Holder for a child cell in the right-hand category area, holding a text label and an image
 * declared for binding by id.
 */
package com.sw.clothingstore.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseHolder;

public class RightClassifyChildHolder extends BaseHolder {
    @BindView(R.id.tv_child)
    public TextView mTvChild;
    @BindView(R.id.iv_child)
    public ImageView mIvChild;

    public RightClassifyChildHolder(View itemView) {
        super(itemView);
    }
}
