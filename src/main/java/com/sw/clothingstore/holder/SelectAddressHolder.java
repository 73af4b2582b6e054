/*
 * Holder for an address-area row pairing a name TextView with a CheckBox, both bound by
 * ButterKnife in the constructor.
 */
package com.sw.clothingstore.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseHolder;

public class SelectAddressHolder extends BaseHolder {

    @BindView(R.id.tv_name)
    public TextView mTvAddressArea;
    @BindView(R.id.iv_check)
    public CheckBox mCbAddressArea;

    public SelectAddressHolder(View view) {
        super(view);

        ButterKnife.bind(this,view);
    }
}
