/*
 * Adapter for a list of CommodityBean rows in the layout passed in; its bind step writes no data
 * into the inflated row views.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;

import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class MyOrderCommodityAdapter extends CommonAdapter<CommodityBean> {
    public MyOrderCommodityAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, CommodityBean commodityBean, List<CommodityBean> mDatas) {

    }
}
