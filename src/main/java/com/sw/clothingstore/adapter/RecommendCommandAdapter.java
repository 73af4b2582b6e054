/*
 * Fills a recommended-commodity row from home detail data: the image, the name, a price formatted
 * through the goods_price string, and a sold count.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class RecommendCommandAdapter extends CommonAdapter<HomeDetailBean.DataBean.RecommendCommodityInfoBean> {

    public RecommendCommandAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, HomeDetailBean.DataBean.RecommendCommodityInfoBean bean, List<HomeDetailBean.DataBean.RecommendCommodityInfoBean> data) {
        // 商品图片
        ImageView ivCommodityPic = holder.getView(R.id.iv_commodity_pic);
        // DiskCacheStrategy.ALL keeps both the source data and the transformed image on disk, so
        // rows scrolled back into view reload from cache.
        RequestBuilder<Drawable> thumb =
                Glide.with(mContext).load(bean.getCommodityImageUrl()).apply(
                        new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
        thumb.thumbnail(0.5f);
        thumb.into(ivCommodityPic);
        // 商品名称
        holder.setText(R.id.tv_introduce, bean.getCommodityName());
        // 商品单价
        holder.setText(R.id.tv_price, String.format(mContext.getString(R.string.goods_price), bean.getCommodityPrice()));
        // 商品已售
        if (TextUtils.isEmpty(bean.getSalesVolume())) {
            // A null or empty sales volume is shown as a count of one. Otherwise the value is
            // inserted as is, so "25" gives 已售25件.
            holder.setText(R.id.tv_batch_up, String.format("已售%1$s件", "1"));
        } else {
            holder.setText(R.id.tv_batch_up, String.format("已售%1$s件", bean.getSalesVolume()));
        }
    }
}
