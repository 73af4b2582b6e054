/*
 * Shows one factory commodity as an image with its price prefixed by the RMB string.
 * RecommendFactoryAdapter uses it for the cells of its commodity grid.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.FactoryCommodityBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 推荐工厂商品列表
 */
public class RecommendFactoryPicAdapter extends CommonAdapter<FactoryCommodityBean> {

  public RecommendFactoryPicAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override
  protected void convert(RViewHolder holder, int position, FactoryCommodityBean bean, List<FactoryCommodityBean> data) {
    ImageView ivCommodity = holder.getView(R.id.iv_commodity);

    // Cached with DiskCacheStrategy.ALL. Unlike the factory avatars, this load uses no thumbnail
    // and no transform.
    Glide.with(mContext)
        .load(bean.getCommodityImageUrl())
        .apply(new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
        .into(ivCommodity);
    // The price is joined as received, with no number formatting, so "99.9" shows as the RMB
    // string followed by 99.9.
    holder.setText(R.id.tv_price, mContext.getResources().getString(R.string.RMB) + bean.getCommodityPrice());
  }
}
