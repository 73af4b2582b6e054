/*
 * Binds one goods line of an order being confirmed into the row layout given to the constructor.
 * Each line shows the goods image, the price, the name, the chosen colour and size, and the count.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.shoppingcart.CommodityDTOSBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * des:确认订单的商品
 */

public class SettlementChildGoodsAdapter extends CommonAdapter<CommodityDTOSBean> {


    public SettlementChildGoodsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, CommodityDTOSBean commodityDTOSBean, List<CommodityDTOSBean> data) {
        ImageView ivImage = holder.getView(R.id.iv_commodity_pic);  //商品图片
        // Glide loads the image URL asynchronously into the view; DiskCacheStrategy.ALL keeps both
        // the source and the resized image on disk, so a row scrolled back into view is filled
        // from the cache.
        Glide.with(mContext).load(commodityDTOSBean.getDefaultImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivImage);
        // The price is the RMB string followed directly by the raw price value, with no number
        // formatting. The spec line joins colour and size with a semicolon after the fixed prefix.
        // The count is turned into a string and placed into the goods_num format resource.
        holder.setText(R.id.tv_price, mContext.getResources().getString(R.string.RMB) + commodityDTOSBean.getCommodityPrice())//商品价格
                .setText(R.id.tv_commodity_name, commodityDTOSBean.getCommodityName()) //商品名称
                .setText(R.id.tv_size,String.format("已选：%1$s;%2$s", commodityDTOSBean.getCommodityColor(),
                commodityDTOSBean.getCommodityParemeterSize())) //商品规格
                .setText(R.id.tv_num, String.format(mContext.getResources().getString(R.string.goods_num), String.valueOf(commodityDTOSBean.getCommodityParemeterCount()))); //商品数量
    }
}
