/*
 * Holder for a title row in the right-hand category area, exposing one TextView declared for
 * binding from R.id.tv_title.
 */
package com.sw.clothingstore.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseHolder;

public class RightClassifyChildTitleHolder extends BaseHolder {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public RightClassifyChildTitleHolder(View itemView) {
        super(itemView);
    }
}
