package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j;
import com.bumptech.glide.q.f_2;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * Binds a recommended commodity's image, name, price and sold count.
 */
public class RecommendCommandAdapter extends CommonAdapter<HomeDetailBean.DataBean.RecommendCommodityInfoBean> {

    public RecommendCommandAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, HomeDetailBean.DataBean.RecommendCommodityInfoBean bean, List<HomeDetailBean.DataBean.RecommendCommodityInfoBean> data) {
        // 商品图片
        ImageView ivCommodityPic = holder.getView(R.id.iv_commodity_pic);
        j<Drawable> thumb =
                c_2.e(mContext).a(bean.getCommodityImageUrl()).a(
                        new f_2().a(com.bumptech.glide.load.n.j.a));
        thumb.b(0.5f);
        thumb.a(ivCommodityPic);
        // 商品名称
        holder.setText(R.id.tv_introduce, bean.getCommodityName());
        // 商品单价
        holder.setText(R.id.tv_price, String.format(mContext.getString(R.string.goods_price), bean.getCommodityPrice()));
        // 商品已售
        if (TextUtils.isEmpty(bean.getSalesVolume())) {
            // An empty or null sales volume is shown as one sold. Otherwise the value is inserted
            // as it is.
            holder.setText(R.id.tv_batch_up, String.format("已售%1$s件", "1"));
        } else {
            holder.setText(R.id.tv_batch_up, String.format("已售%1$s件", bean.getSalesVolume()));
        }
    }
}
