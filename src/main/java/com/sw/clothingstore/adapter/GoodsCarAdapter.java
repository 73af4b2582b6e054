/*
 * Feeds the shopping cart list, where shop headers and goods rows come from the same
 * GoodsCarSection list. convertHead draws a header with its shop name and check box, and convert
 * draws a goods row from the section's t value. Clicks on the check boxes and the plus and minus
 * buttons are only registered here, so the host's child click listener decides what they do.
 */
package com.sw.clothingstore.adapter;

import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.shoppingcart.GoodsCarSection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCarAdapter extends BaseSectionQuickAdapter<GoodsCarSection, BaseViewHolder> {
    String goodsCarSize;
    String goodsPrice;
    Map<Object, CheckBox> childMap;
    Map<Object, CheckBox> factoryMap;
    Map<String, Map<Object, CheckBox>> map;

    /**
     * The context is stored in mContext before the two format strings are read, since the resource
     * lookups go through it.
     */
    public GoodsCarAdapter(FragmentActivity context, int layoutResId, int sectionHeadResId, List<GoodsCarSection> mList) {
        super(layoutResId, sectionHeadResId, mList);
        mContext = context;
        goodsPrice = mContext.getResources().getString(R.string.goods_price);
        goodsCarSize = mContext.getResources().getString(R.string.goods_car_size);
        factoryMap = new HashMap<>();
        map = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCarSection item) {
        CheckBox cb_check = helper.getView(R.id.cb_check_commodity);
        YLCircleImageView iv_commodity_pic = helper.getView(R.id.iv_commodity_pic);
        Glide.with(mContext).load(item.t.getDefaultImage()).into(iv_commodity_pic);
        helper.setText(R.id.tv_commodity_name, item.t.getCommodityName())
                .setText(R.id.tv_size, String.format(goodsCarSize, item.t.getCommodityParemeterSize()))
                .setText(R.id.tv_price, String.format(goodsPrice, item.t.getCommodityPrice()))
                .setText(R.id.tv_goods_num,String.valueOf(item.t.getCommodityParemeterCount()))
                .addOnClickListener(R.id.iv_plus)
                .addOnClickListener(R.id.cb_check_commodity)
                .addOnClickListener(R.id.iv_reduce);
        // Both branches set the state because a recycled row keeps the check state of the goods it
        // showed before.
        if (item.t.isChecked()) {
            cb_check.setChecked(true);
        } else {
            cb_check.setChecked(false);
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodsCarSection item) {
        CheckBox checkBox = helper.getView(R.id.cb_check_shopping);

        helper.setText(R.id.tv_shopping_name, item.header).addOnClickListener(R.id.cb_check_shopping);
        // A header's check state is likewise set on each bind, taken from the section itself
        // rather than from any goods row.
        if (item.getChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

    }

}
