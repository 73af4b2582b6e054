/*
 * Binds one row per order. Each row shows the order code, the buyer name (hidden when empty), the
 * total price, the creation time, the status text and up to two action buttons. Below them is a
 * nested list of the order's goods. The nested lists of all rows share one RecycledViewPool and
 * one spacing decoration, so goods rows can move between orders. Each bind reuses the nested
 * ShoppingOrderGoodsListAdapter when one is present and swaps in this order's goods and id. The
 * order's status code picks a Constant.SellerTypeOrder entry, and that entry supplies the status
 * and button texts.
 */
package com.sw.clothingstore.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.bean.order.shopping.OrderPurchasedListBean;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;

import java.util.List;
import java.util.Locale;

/**
 * 订单列表
 */
public class ShoppingOrderListAdapter extends BaseQuickAdapter<ShoppingOrderInfoBean, BaseViewHolder> {


    /**
     * Pool handed to every nested goods list, so goods rows scrolled out of one order can be
     * reused by another.
     */
    private RecyclerView.RecycledViewPool goodsViewPool;
    /**
     * A single shared instance, so setSeconedRc can remove it by identity before adding it again.
     */
    private SpacesItemDecoration decoration;

    public ShoppingOrderListAdapter(@Nullable List<ShoppingOrderInfoBean> data, RecyclerView.RecycledViewPool goodsViewPool) {
        this(R.layout.item_shopping_order, data, goodsViewPool);
    }

    public ShoppingOrderListAdapter(int layoutResId, @Nullable List<ShoppingOrderInfoBean> data, RecyclerView.RecycledViewPool goodsViewPool) {
        super(layoutResId, data);
        // Without a passed pool, a new one is made that is still shared by all rows of this
        // adapter.
        this.goodsViewPool = goodsViewPool == null ? new RecyclerView.RecycledViewPool() : goodsViewPool;
        // The spacing sizes come from the dimen_0 and dimen_15 resources, read through the
        // application instance because this constructor receives no context.
        decoration = new SpacesItemDecoration(
                (int) MyApplication.getInstance().getResources().getDimension(R.dimen.dimen_0),
                (int) MyApplication.getInstance().getResources().getDimension(R.dimen.dimen_15));
        setOnItemChildClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {

    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingOrderInfoBean item) {
        helper.setText(R.id.tv_order_code, String.format(Locale.CHINA, helper.itemView.getContext().getString(R.string.order_format), item.getOrderId()));
        helper.setText(R.id.tv_shopping_name, item.getUserName());
        // Visibility is set on every bind because rows are recycled; a null or empty name hides
        // the view.
        helper.getView(R.id.tv_shopping_name).setVisibility(TextUtils.isEmpty(item.getUserName()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_total_price, String.format(Locale.CHINA, helper.itemView.getContext().getString(R.string.total_price_format), item.getTotalPrice()));
        helper.setText(R.id.tv_time, item.getCreateTime());

        //设置商品列表
        List<OrderPurchasedListBean> orderPurchasedList = item.getOrderPurchasedList();
        RecyclerView rc = (RecyclerView) helper.getView(R.id.rv_commodity);
        // The order id goes down to the goods adapter, so tapping a goods row opens this order.
        setSeconedRc(rc, orderPurchasedList, item.getOrderId());

        // Taps on the content area and on both buttons reach the item-child click listener.
        helper.addOnClickListener(R.id.ll_content, R.id.tv_yellow_btn, R.id.tv_yellow_btn2);
        setType(helper, item);
    }

    private void setSeconedRc(RecyclerView rc, List<OrderPurchasedListBean> orderPurchasedList, String orderId) {
        rc.setRecycledViewPool(goodsViewPool);
        // Removing before adding keeps a recycled row from stacking one more copy of the
        // decoration each time it is bound.
        rc.removeItemDecoration(decoration);
        rc.addItemDecoration(decoration);

        // A layout manager is created only the first time this nested list is bound.
        if (rc.getLayoutManager() == null) {
            rc.setLayoutManager(new LinearLayoutManager(rc.getContext(), LinearLayoutManager.VERTICAL, false));
        }
        ShoppingOrderGoodsListAdapter orderInfoAdapter;
        // A new goods adapter is made when the list has none or has another type. Otherwise the
        // existing one gets the new goods through replaceData.
        if (rc.getAdapter() == null || !(rc.getAdapter() instanceof ShoppingOrderGoodsListAdapter)) {
            orderInfoAdapter = new ShoppingOrderGoodsListAdapter(orderPurchasedList);
            rc.setAdapter(orderInfoAdapter);
        } else {
            orderInfoAdapter = (ShoppingOrderGoodsListAdapter) rc.getAdapter();
            orderInfoAdapter.replaceData(orderPurchasedList);
        }
        // Set after both branches, so a reused adapter points at the current order rather than the
        // one it last showed.
        orderInfoAdapter.setOrderId(orderId);
    }

    private void setType(BaseViewHolder helper, ShoppingOrderInfoBean item) {

        // The status code decides the status title and both button texts.
        Constant.SellerTypeOrder typeOrder = Constant.SellerTypeOrder.getType(item.getStatus());
        helper.setText(R.id.tv_order_status, typeOrder.getTitle());
        // An empty button text hides that button. Visibility is set on every bind, so a recycled
        // row never keeps the buttons of another status.
        helper.getView(R.id.tv_yellow_btn).setVisibility(TextUtils.isEmpty(typeOrder.getLeftBtn()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_yellow_btn, typeOrder.getLeftBtn());
        helper.getView(R.id.tv_yellow_btn2).setVisibility(TextUtils.isEmpty(typeOrder.getRightBtn()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_yellow_btn2, typeOrder.getRightBtn());

    }
}
