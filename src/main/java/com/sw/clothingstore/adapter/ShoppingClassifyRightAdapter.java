package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.c_2;
import com.bumptech.glide.q.f_2;
import com.chad.library.a.a.b_2;
import com.chad.library.a.a.e_2;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.FactoryClassifyBean;

import java.util.List;

/**
 * des:分类Activity 右边Adapter
 */

public class ShoppingClassifyRightAdapter extends b_2<FactoryClassifyBean.DataBean.FactoryModelGoodsBean, e_2> {

    String batchOne;
    String price;

    public ShoppingClassifyRightAdapter(Context context, int layoutResId, @Nullable List<FactoryClassifyBean.DataBean.FactoryModelGoodsBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        // Both strings are read once here instead of on every bind. batch_one needs one
        // placeholder for the batch number.
        batchOne = mContext.getResources().getString(R.string.batch_one);
        price = mContext.getResources().getString(R.string.price_rise);
    }

    @Override
    protected void convert(e_2 helper, FactoryClassifyBean.DataBean.FactoryModelGoodsBean item) {
        // The layout's iv_commodity_pic must be a YLCircleImageView, or this cast throws.
        final YLCircleImageView ivImage = (YLCircleImageView)helper.getView(R.id.iv_commodity_pic);
        c_2.e(mContext).a(item.getDefaultImage()).a(new f_2().b(R.drawable.img_defult)).a(ivImage);
        // The price uses a literal ¥ instead of a resource string.
        helper.setText(R.id.tv_price, String.format("¥%1$s", item.getCommodityPrice()))
                .setText(R.id.tv_introduce, item.getCommodityName())
                .setText(R.id.tv_batch_up, String.format(batchOne, item.getBatchNumber()))
                .setGone(R.id.rl_gone, true)
                .addOnClickListener(R.id.item);
    }
}
