/*
 * Binds an order row by giving its nested goods RecyclerView a new OrderCommodityAdapter on each
 * bind. The row also gets a vertical LinearLayoutManager that turns down scrolling in both
 * directions. Because of this, the inner list does not scroll by itself inside the outer one.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.mine.OrderBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 订单适配器
 */

public class ShoppingOrderAdapter extends CommonAdapter<OrderBean> {

    private int mOrderType;

    public ShoppingOrderAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }


    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    @Override
    protected void convert(RViewHolder holder, int position, OrderBean orderBean, List<OrderBean> data) {
        //设置商品列表
        RecyclerView rvGoods = holder.getView(R.id.rv_commodity);
        // Each bind replaces whatever adapter and layout manager the recycled row held from an
        // earlier order.
        setAdapter(rvGoods);
    }

    /**
     * 设置商品列表适配器
     *
     * @param rvGoods goodsList
     */
    private void setAdapter(RecyclerView rvGoods) {
        OrderCommodityAdapter commodityAdapter = new OrderCommodityAdapter(mContext, R.layout.item_my_order_commodity);
        // Both canScroll overrides return false, so scroll gestures over the goods list are left
        // to the enclosing list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set before the adapter, so the adapter's rows have a layout to use
        // when attached.
        rvGoods.setLayoutManager(layoutManager);
        rvGoods.setAdapter(commodityAdapter);
    }
}
