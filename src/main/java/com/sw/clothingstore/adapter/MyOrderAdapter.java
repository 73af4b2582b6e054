/*
 * Binds each order row by formatting the order id through a string resource and showing status, a
 * fixed shop-name text and creation time. Each row also holds a nested, non-scrolling vertical
 * list of the order's factory groups, rendered by OrderCommodityAdapter. Every nested list gets a
 * fresh adapter, but all of them share one recycled view pool owned by this adapter, so child
 * views scrolled off in one order can be reused in another.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.mine.OrderBean;
import com.sw.clothingstore.bean.shoppingcart.OrderCommodityBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;
import java.util.Locale;

public class MyOrderAdapter extends CommonAdapter<OrderBean> {


    /**
     * Created once per adapter and attached to every nested list in setAdapter, so child item
     * views are pooled across all order rows.
     */
    private RecyclerView.RecycledViewPool childViewPool;
    private int mOrderType;

    public MyOrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
        childViewPool = new RecyclerView.RecycledViewPool();
    }


    private void setAdapter(RecyclerView recyclerView, List<OrderCommodityBean> commodityList) {
        final CommonAdapter<OrderCommodityBean> adapter = new OrderCommodityAdapter(
                mContext, R.layout.item_my_order_commodity);
        // Both scroll directions are turned off so the nested list lays out all its items inside
        // the row and the outer list does all the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.addList(commodityList);
        recyclerView.setRecycledViewPool(childViewPool);
    }

    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    @Override
    protected void convert(RViewHolder holder, int position, OrderBean orderBean, List<OrderBean> mDatas) {
        // Locale.CHINA fixes locale-sensitive formatting of the id whatever the device locale is.
        String order = String.format(Locale.CHINA, holder.itemView.getContext().getString(R.string.order_format), orderBean.getOrderId());
        holder.setText(R.id.tv_order_code, order);
        holder.setText(R.id.tv_order_status, orderBean.getStatus());
        holder.setText(R.id.tv_shopping_name, "暂时没有数据（商家名字）");
        holder.setText(R.id.tv_time, orderBean.getCreateTime());
        // Runs on every bind, so a new child adapter is built each time; the order's factory list
        // is handed to it.
        setAdapter(holder.getView(R.id.rv_commodity), orderBean.getFactoryDTOS());
    }
}
