/*
 * Binds one factory group inside an order: factory name, a postage value, and the group's total
 * price shown as both the goods price and the paid price. Below that it fills a nested vertical
 * list of the group's goods using SettlementChildGoodsAdapter. Tapping a goods item opens the
 * commodity detail screen for that item's id.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.shoppingcart.CommodityDTOSBean;
import com.sw.clothingstore.bean.shoppingcart.OrderCommodityBean;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;
import com.sw.clothingstore.ui.widget.adapter.RecyclerViewItemClickListener;

import java.util.List;

public class OrderCommodityAdapter extends CommonAdapter<OrderCommodityBean> {

    LinearLayoutManager layoutManager;
    public OrderCommodityAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * A new child adapter is created on every bind. The spacing decoration is added only when the
     * list has none, so recycled lists don't pile up spacing.
     */
    private void setAdapter(RecyclerView recyclerView, List<CommodityDTOSBean> commodityList) {
        final CommonAdapter adapter = new SettlementChildGoodsAdapter(
                mContext, R.layout.item_order_goods);
        layoutManager = new LinearLayoutManager(mContext) ;
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new SpacesItemDecoration(0,
                    (int) mContext.getResources().getDimension(R.dimen.dimen_10)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.update(commodityList);
        adapter.addItemClickListener((RecyclerViewItemClickListener<CommodityDTOSBean>) (data, altitude) -> {
            Intent intent = new Intent(mContext, CommodityInfoActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("commodityId", data.getCommodityId());
            mContext.startActivity(intent);
        });
    }

    @Override
    protected void convert(RViewHolder holder, int position, OrderCommodityBean childShopBean, List<OrderCommodityBean> mDatas) {
        // Postage is always the literal "0"; the group total fills both price fields through
        // toString.
        holder.setText(R.id.tv_factor_name,childShopBean.getFactoryName())
                .setText(R.id.tv_postage,"0")
                .setText(R.id.tv_commodity_perice, childShopBean.getTotalPrice().toString())
                .setText(R.id.tv_pay_perice, childShopBean.getTotalPrice().toString());
        setAdapter(holder.getView(R.id.rv_goods), childShopBean.getCommodityDTOS());
    }

}
