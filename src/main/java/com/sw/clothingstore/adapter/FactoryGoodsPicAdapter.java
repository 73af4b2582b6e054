/*
 * Binds factory goods into list rows. Each row loads the commodity image through Glide with full
 * disk caching, then fills the name, price and batch text from two format strings read once from
 * resources.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.FactoryAllBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class FactoryGoodsPicAdapter extends CommonAdapter<FactoryAllBean> {
    String price;
    String batch;
    public FactoryGoodsPicAdapter(Context context, int layoutId) {
        super(context, layoutId);
        // Both formats are resolved once here and reused by every convert call. The batch format
        // gets the batch number already turned into a String, while the price format gets the raw
        // price value.
        batch = context.getResources().getString(R.string.batch_one);
        price = context.getResources().getString(R.string.price_rise);
    }

    @Override
    protected void convert(RViewHolder holder, int position, FactoryAllBean factoryAllBean, List<FactoryAllBean> list) {
        ImageView iv_commodity = holder.getView(R.id.iv_commodity);
        Glide.with(mContext).load(factoryAllBean.getCommodityImage())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(iv_commodity);
        holder.setText(R.id.tv_name, factoryAllBean.getCommodityName())
        .setText(R.id.tv_price, String.format(price, factoryAllBean.getCommodityPrice()))
        .setText(R.id.tv_batch, String.format(batch, String.valueOf(factoryAllBean.getCommodityBatchNumber())));
    }
}
