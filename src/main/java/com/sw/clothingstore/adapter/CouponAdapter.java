/*
 * Shows each coupon name string as the text of one row's tv_coupon_name view. The row layout is
 * the one given to the constructor.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class CouponAdapter extends CommonAdapter<String> {

    public CouponAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, String item, List<String> datas) {
        ((TextView) holder.getView(R.id.tv_coupon_name)).setText(item);
    }
}
