/*
 * Holder for a section title in the right-hand category list, with one TextView bound from the
 * R.id.tv_title view.
 */
package com.sw.clothingstore.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseHolder;

public class RightClassifyHolder extends BaseHolder {

    @BindView(R.id.tv_title)
    public TextView mTvRightTitle;

    public RightClassifyHolder(View view) {
        super(view);
    }
}
