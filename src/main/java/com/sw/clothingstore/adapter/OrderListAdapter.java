/*
 * Top level of a three-level order list. Each order row shows its formatted id, creation time, a
 * status title and up to two action buttons, and holds a nested list of factory groups that in
 * turn nest goods lists. The caller supplies two view pools: one for the factory lists, and one
 * handed to every factory adapter for its goods lists. Taps on the row content and on both buttons
 * are reported through the library's child-click listener, which the owner of this adapter sets.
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
import com.sw.clothingstore.bean.order.FactoryDTOSBean;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.ui.widget.helper.RecycleViewDivider;

import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    private boolean childShouldTouch = true;

    private RecyclerView.RecycledViewPool factorViewPool;
    private RecyclerView.RecycledViewPool goodsViewPool;
    private RecycleViewDivider recycleViewDivider;

    public OrderListAdapter(@Nullable List<OrderBean> data,
                            RecyclerView.RecycledViewPool f_viewPool,
                            RecyclerView.RecycledViewPool g_viewPool
    ) {
        super(R.layout.item_order_root, data);
        this.factorViewPool = f_viewPool;
        this.goodsViewPool = g_viewPool;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean orderBean) {
        String order = String.format(Locale.CHINA, helper.itemView.getContext().getString(R.string.order_format), orderBean.getOrderId());
        helper.setText(R.id.tv_order_code, order);
        List<FactoryDTOSBean> lis = orderBean.getFactoryDTOS();
        setSeconedRc(helper.getView(R.id.rc_factor), lis, orderBean.getOrderId(), orderBean);
        helper.setText(R.id.tv_time, orderBean.getCreateTime());
        // Registers three ids for child clicks; the listener tells them apart by view id.
        helper.addOnClickListener(R.id.cl_content, R.id.tv_gray_btn, R.id.tv_yellow_btn);

        setType(helper, orderBean);
    }

    /**
     * The status string maps to a Constant.BuyerTypeOrder entry that gives the title and both
     * button labels. A button with an empty label is hidden, so a status with neither label shows
     * no buttons.
     */
    private void setType(BaseViewHolder helper, OrderBean order) {
        String status = order.getStatus();
        Constant.BuyerTypeOrder type = Constant.BuyerTypeOrder.getType(status);
        helper.setText(R.id.tv_order_type, type.getTitle());
        helper.getView(R.id.tv_gray_btn).setVisibility(TextUtils.isEmpty(type.getLeftBtn()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_gray_btn, type.getLeftBtn());
        helper.getView(R.id.tv_yellow_btn).setVisibility(TextUtils.isEmpty(type.getRightBtn()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_yellow_btn, type.getRightBtn());
    }

    /**
     * Reuses the factory adapter already on a recycled list and only swaps its data. orderId and
     * payAmount are set on every bind because a reused adapter may still hold another order's
     * values.
     */
    private void setSeconedRc(RecyclerView rv, List<FactoryDTOSBean> factorList, String orderId, OrderBean order) {
        rv.setRecycledViewPool(factorViewPool);
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.VERTICAL, false));
        }
        OrderFactorListAdapter factorListAdapter;
        if (rv.getAdapter() == null || !(rv.getAdapter() instanceof OrderFactorListAdapter)) {
            factorListAdapter = new OrderFactorListAdapter(factorList, goodsViewPool);
            rv.setAdapter(factorListAdapter);
            factorListAdapter.setShouldTouch(childShouldTouch);
        } else {
            factorListAdapter = (OrderFactorListAdapter) rv.getAdapter();
            factorListAdapter.replaceData(factorList);
        }
        factorListAdapter.setShouldTouch(true);
        factorListAdapter.setOrderId(orderId);
        // The pay amount decides the total shown on the last factory row.
        factorListAdapter.setPayAmount(order.getPayAmount());
    }

    public void setChildShouldTouch(boolean childShouldTouch) {
        this.childShouldTouch = childShouldTouch;
    }

}
