/*
 * Fills each row in BaseQuickAdapter's convert. It joins the four address parts into one line,
 * shows the default mark only for the default address, and registers the row and the edit icon as
 * child click targets.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.AddressesListBean;

import java.util.List;

/**
 * 收货地址列表：收货人、电话、省市区加详细地址，默认地址带“默认”标记。The row (ll_item) and the edit
 * icon (iv_edit) report to the item-child click listener.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressesListBean.DataBean, BaseViewHolder> {

    public AddressAdapter(Context context, int layoutResId, List<AddressesListBean.DataBean> data) {
        super(layoutResId, data);
        // Sets the base class's mContext at construction.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressesListBean.DataBean item) {
        // Null parts become empty strings, so province A, city null, area B and street C give
        // "ABC", never "null". With setGone, tv_default is VISIBLE when isDefaultAddress is true
        // and GONE otherwise.
        helper.setText(R.id.tv_name, item.getReceiverName())
                .setText(R.id.tv_phone, item.getReceiverMobile())
                .setText(R.id.tv_address, String.format("%s%s%s%s", nonNull(item.getProvinceName()),
                        nonNull(item.getCityName()), nonNull(item.getAreaName()), nonNull(item.getReceiverAddress())))
                .setGone(R.id.tv_default, item.isDefaultAddress())
                .addOnClickListener(R.id.ll_item, R.id.iv_edit);
    }

    private static String nonNull(String text) {
        // Keeps String.format from printing "null" for a missing part.
        return text == null ? "" : text;
    }
}
