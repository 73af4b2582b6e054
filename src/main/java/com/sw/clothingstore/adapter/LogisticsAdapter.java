/*
 * Shows a shipment's tracking steps as a vertical timeline. Each row gets status text, a time, and
 * bar and ring images whose visibility depends on whether the row is first, last or in between.
 */
package com.sw.clothingstore.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.order.LogisticsListBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsListBean.ListBean, BaseViewHolder> {

    public LogisticsAdapter(@Nullable List<LogisticsListBean.ListBean> data) {
        super(R.layout.item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean.ListBean item) {
        // indexOf returns the first equal item in the data, which gives the row's place in the
        // timeline.
        int position = getData().indexOf(item);
        //若只有一条数据显示成第一条数据,所以不存在 显示最后一条数据, 但是可以存在与显示一条数据
        if (position == 0) {
            helper.getView(R.id.iv_bar_top).setVisibility(View.GONE);
            helper.getView(R.id.iv_full_ring).setVisibility(View.GONE);
            helper.getView(R.id.iv_empty_ring).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_bar_bottom).setVisibility(View.VISIBLE);
        } else if (position == getData().size() - 1) {
            //显示底部数据
            helper.getView(R.id.iv_bar_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_full_ring).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_empty_ring).setVisibility(View.GONE);
            helper.getView(R.id.iv_bar_bottom).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_bar_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_full_ring).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_empty_ring).setVisibility(View.GONE);
            helper.getView(R.id.iv_bar_bottom).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_msg, item.getStatus())
                .setText(R.id.tv_create_time, item.getTime());

        TextView tv_status = helper.getView(R.id.tv_msg);
        TextView tv_time = helper.getView(R.id.tv_create_time);

        // Only the first row's status uses the dark color and later statuses are grey. Every time
        // text uses the same grey.
        if (position == 0) {
            tv_status.setTextColor(ContextCompat.getColor(tv_status.getContext(), R.color.color_333333));
            tv_time.setTextColor(ContextCompat.getColor(tv_time.getContext(), R.color.color_999999));
        } else {
            tv_status.setTextColor(ContextCompat.getColor(tv_status.getContext(), R.color.color_CCCCCC));
            tv_time.setTextColor(ContextCompat.getColor(tv_time.getContext(), R.color.color_999999));
        }
    }
}
