/*
 * Binds a product cell in the right-hand list of the classify screen: image with a placeholder,
 * price, name and batch number. It also registers the cell's item view for child clicks. Two
 * string resources are read once in the constructor rather than on every bind.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.FactoryClassifyBean;

import java.util.List;

/**
 * des:分类Activity 右边Adapter
 */

public class ShoppingClassifyRightAdapter extends BaseQuickAdapter<FactoryClassifyBean.DataBean.FactoryModelGoodsBean, BaseViewHolder> {

    /**
     * Format string into which each row's batch number is placed.
     */
    String batchOne;
    String price;

    public ShoppingClassifyRightAdapter(Context context, int layoutResId, @Nullable List<FactoryClassifyBean.DataBean.FactoryModelGoodsBean> data) {
        super(layoutResId, data);
        // mContext must be set before the resource reads below, because the super constructor gets
        // no context.
        this.mContext = context;
        batchOne = mContext.getResources().getString(R.string.batch_one);
        price = mContext.getResources().getString(R.string.price_rise);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryClassifyBean.DataBean.FactoryModelGoodsBean item) {
        final YLCircleImageView ivImage = (YLCircleImageView)helper.getView(R.id.iv_commodity_pic);
        // The img_defult drawable shows until the image finishes loading.
        Glide.with(mContext).load(item.getDefaultImage()).apply(new RequestOptions().placeholder(R.drawable.img_defult)).into(ivImage);
        // Prices print as "¥" followed by the value, so 99 shows as "¥99". Registering R.id.item
        // sends taps on it to the adapter's item-child click listener.
        helper.setText(R.id.tv_price, String.format("¥%1$s", item.getCommodityPrice()))
                .setText(R.id.tv_introduce, item.getCommodityName())
                .setText(R.id.tv_batch_up, String.format(batchOne, item.getBatchNumber()))
                .setGone(R.id.rl_gone, true)
                .addOnClickListener(R.id.item);
    }
}
