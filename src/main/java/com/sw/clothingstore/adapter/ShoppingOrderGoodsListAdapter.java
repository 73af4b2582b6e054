/*
 * Lists the goods of one order, showing on each row the image, name, size with count, total amount
 * and count. A tap on a row's content area opens the order detail screen. The screen opens for the
 * id last given to setOrderId, so every row of one adapter leads to the same order. The owning
 * order row sets that id after creating or reusing this adapter.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.order.shopping.OrderPurchasedListBean;
import com.sw.clothingstore.ui.activity.ShoppingOrderInfoActivity;
import com.sw.clothingstore.utils.GlideImageLoader;

import java.util.List;
import java.util.Locale;

public class ShoppingOrderGoodsListAdapter extends BaseQuickAdapter<OrderPurchasedListBean, BaseViewHolder> {

    private String orderId;

    public ShoppingOrderGoodsListAdapter(@Nullable List<OrderPurchasedListBean> data) {
        super(R.layout.item_order_good, data);
        // Gets taps on the views registered with addOnClickListener in convert, here the
        // cl_content area.
        setOnItemChildClickListener(this::onItemClick);
    }

    /**
     * The tapped position is not used; the target comes from the adapter-wide orderId.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        Context context = view.getContext();
        // The activity is started from the tapped view's context, while the intent is built with
        // mContext.
        context.startActivity(ShoppingOrderInfoActivity.navigation(mContext, orderId));
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPurchasedListBean item) {
        GlideImageLoader.setSrc(helper.itemView.getContext(), (ImageView) helper.getView(R.id.iv_avatar), item.getDefaultImage());
        helper.setText(R.id.tv_good_name, item.getCommodityName());
        // For example size "L" and count 2 give "L*2".
        helper.setText(R.id.tv_good_size, String.format(Locale.CHINA, "%s*%s", item.getCommoditySize(), item.getCount()));
        // "%1s" sets a minimum width of one and never cuts text, so an amount of 12.5 shows as
        // "¥12.5".
        helper.setText(R.id.tv_good_price, String.format(Locale.CHINA, "¥%1s", String.valueOf(item.getTotalAmount())));
        // A count of 2 shows as "x2".
        helper.setText(R.id.tv_count, String.format(Locale.CHINA, "x%1s", String.valueOf(item.getCount())));
        helper.addOnClickListener(R.id.cl_content);
    }
}
