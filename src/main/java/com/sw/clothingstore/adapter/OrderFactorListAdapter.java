/*
 * Lists the factory groups of one order, each row nesting its goods in an OrderGoodsListAdapter.
 * Only the last row shows a price: the order's pay amount when it parses above zero, otherwise the
 * sum of every factory's amount. The goods lists share a view pool and one spacing decoration.
 * orderId and shouldTouch are forwarded to each goods adapter as rows bind, so the setters must
 * run before binding to take effect. When shouldTouch is set, tapping a row's content opens that
 * factory's shop screen.
 */
package com.sw.clothingstore.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.bean.order.CommodityDTOSBean;
import com.sw.clothingstore.bean.order.FactoryDTOSBean;
import com.sw.clothingstore.ui.activity.ShoppingActivity;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;

import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.LogUtils;

public class OrderFactorListAdapter extends BaseQuickAdapter<FactoryDTOSBean, BaseViewHolder> {

    /**
     * Passed on to each nested goods adapter in setSeconedRc.
     */
    private String orderId;

    /**
     * Kept as text; it is used only when non-empty and parses to a number above zero.
     */
    private String payAmount;

    /**
     * Supplied by the caller, so goods item views are reused across all factory rows that share
     * it.
     */
    private RecyclerView.RecycledViewPool goodsViewPool;

    /**
     * One instance serves every nested list, and the remove-then-add in setSeconedRc depends on it
     * being the same object each time.
     */
    private SpacesItemDecoration decoration;

    private boolean shouldTouch;

    public OrderFactorListAdapter(@Nullable List<FactoryDTOSBean> data, RecyclerView.RecycledViewPool viewPool) {
        this(R.layout.item_order_factor, data, viewPool);
    }

    public OrderFactorListAdapter(int layoutResId, @Nullable List<FactoryDTOSBean> data, RecyclerView.RecycledViewPool viewPool) {
        super(layoutResId, data);
        this.goodsViewPool = viewPool;
        decoration = new SpacesItemDecoration(
                (int) MyApplication.getInstance().getResources().getDimension(R.dimen.dimen_0),
                (int) MyApplication.getInstance().getResources().getDimension(R.dimen.dimen_5));
        // Child clicks fire only for views registered through addOnClickListener in convert.
        setOnItemChildClickListener(this::onItemClick);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryDTOSBean item) {
        helper.setText(R.id.tv_factor_name, item.getFactoryName());
        // Example: with 3 factories, only adapter position 2 gets price text. A payAmount of
        // "120.5" shows 120.5, while "0" or empty falls back to calculateAllPrice. Non-numeric
        // text makes parseDouble throw NumberFormatException.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            // 最后一个显示总价格
            helper.setText(R.id.tv_price, String.format(Locale.CHINA, helper.itemView.getContext().getString(R.string.total_price_format2),
                    !TextUtils.isEmpty(payAmount) && Double.parseDouble(payAmount) > 0 ? Double.parseDouble(payAmount) : calculateAllPrice()));
        }
        // The boolean is the visibility, so the price shows on the last row and is gone on every
        // other row.
        helper.setGone(R.id.tv_price, helper.getAdapterPosition() == getData().size() - 1);
        List<CommodityDTOSBean> commodityDTOSBeans = item.getCommodityDTOS();
        setSeconedRc(helper.getView(R.id.rc_goods), commodityDTOSBeans);
        if (shouldTouch) {
            helper.addOnClickListener(R.id.cl_content);
        }
    }

    /**
     * Adds up getAmount over all factories, e.g. 30 + 45.5 gives 75.5, and logs each amount.
     */
    private double calculateAllPrice() {
        double price = 0;
        for (FactoryDTOSBean data : getData()) {
            price = price + data.getAmount();
            LogUtils.d("folio:>price:" + data.getAmount());
        }
        return price;
    }

    /**
     * Returns without navigating when getItem finds no factory at position i.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        FactoryDTOSBean li = getItem(i);
        if (li == null) {
            return;
        }
        Intent intent = new Intent(view.getContext(), ShoppingActivity.class);
        intent.putExtra("factoryName", li.getFactoryName());
        intent.putExtra("factoryId", li.getFactoryId());
        view.getContext().startActivity(intent);
    }


    /**
     * Runs on every bind. An existing OrderGoodsListAdapter is reused by replacing its data, and a
     * new one is created only when the list has none.
     */
    private void setSeconedRc(RecyclerView rv, List<CommodityDTOSBean> goods) {
        rv.setRecycledViewPool(goodsViewPool);
        // Removing before adding keeps exactly one copy of the shared decoration on a recycled
        // list.
        rv.removeItemDecoration(decoration);
        rv.addItemDecoration(decoration);
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.VERTICAL, false));
        }
        OrderGoodsListAdapter goodsListAdapter;
        if (rv.getAdapter() == null || !(rv.getAdapter() instanceof OrderGoodsListAdapter)) {
            goodsListAdapter = new OrderGoodsListAdapter(goods);
            // shouldTouch reaches the goods adapter only when it is first created; a reused
            // adapter keeps its earlier value.
            goodsListAdapter.setShouldTouch(shouldTouch);
            rv.setAdapter(goodsListAdapter);
        } else {
            goodsListAdapter = (OrderGoodsListAdapter) rv.getAdapter();
            goodsListAdapter.replaceData(goods);
        }
        goodsListAdapter.setOrderId(orderId);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setShouldTouch(boolean shouldTouch) {
        this.shouldTouch = shouldTouch;
    }
}
