/*
 * Holder for a row of the left category list, carrying one TextView annotated for binding from the
 * R.id.tv_left_classify view.
 */
package com.sw.clothingstore.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseHolder;

public class LeftClassifyHolder extends BaseHolder {

    @BindView(R.id.tv_left_classify)
    public TextView mTvLeftClassify;

    public LeftClassifyHolder(View view) {
        super(view);
    }
}
