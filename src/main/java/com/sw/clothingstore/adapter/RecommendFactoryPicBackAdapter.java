/*
 * Shows only a commodity image in each cell of the home-page factory card grid. Unlike the other
 * factory picture adapter, it draws no price.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 推荐工厂商品列表
 */
public class RecommendFactoryPicBackAdapter extends CommonAdapter<HomeDetailBean.DataBean.RecommendFactoryInfoBean.CommodityDTOListBean> {

  public RecommendFactoryPicBackAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override
  protected void convert(RViewHolder holder, int position, HomeDetailBean.DataBean.RecommendFactoryInfoBean.CommodityDTOListBean bean, List<HomeDetailBean.DataBean.RecommendFactoryInfoBean.CommodityDTOListBean> data) {
    ImageView ivRecommendBusinessImage1 = holder.getView(R.id.iv_recommend_business_image1);
    // Loaded with DiskCacheStrategy.ALL, so both the source data and the transformed result are
    // cached. The image URL is the only field read from the bean.
    Glide.with(mContext)
        .load(bean.getCommodityImageUrl())
        .apply(new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
        .into(ivRecommendBusinessImage1);
  }
}
