/*
 * Lists refund reasons, each with a round check icon showing whether that reason is selected.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.mine.RefundBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class RefundAdapter extends CommonAdapter<RefundBean> {
    public RefundAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, RefundBean mBean, List<RefundBean> data) {
        ImageView ivSelect = holder.getView(R.id.iv_select);
        TextView tvReason = holder.getView(R.id.tv_reason);
        // The icon follows isSelect on every bind, so a change to a bean's flag shows only once
        // that row is rebound. This adapter does not track which reason is chosen.
        if (mBean.isSelect()) {
            ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_check_new_cart_round));
        } else {
            ivSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_circle_new));
        }
        tvReason.setText(mBean.getResoan());
    }
}
