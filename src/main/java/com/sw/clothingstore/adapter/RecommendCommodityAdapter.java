/*
 * Fills a home-page recommended-commodity row: the image, the name, the price wrapped between the
 * RMB and price_start strings, and a batch count followed by batch_start.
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
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 商品首页推荐商品适配器
 */
public class RecommendCommodityAdapter extends CommonAdapter<CommodityBean> {

  public RecommendCommodityAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override
  protected void convert(RViewHolder holder, int position, CommodityBean bean, List<CommodityBean> data) {
    // 商品图片
    ImageView ivCommodityPic = holder.getView(R.id.iv_commodity_pic);
    // DiskCacheStrategy.ALL caches both the original data and the transformed result, so revisited
    // rows load from disk.
    RequestBuilder<Drawable> thumb =
        Glide.with(mContext).load(bean.getCommodityImageUrl()).apply(
            new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
    thumb.thumbnail(0.5f);
    thumb.into(ivCommodityPic);

    // 商品名称
    holder.setText(R.id.tv_introduce, bean.getCommodityName());
    // 商品单价
    holder.setText(R.id.tv_price,
        mContext.getString(R.string.RMB) + bean.getCommodityPrice() + mContext.getString(R.string.price_start));
    // 商品批量发货
    if (TextUtils.isEmpty(bean.getBatchNumber())) {
      // When batchNumber is null or empty, the commodity's own batch number is shown instead. Both
      // cases get the batch_start suffix.
      holder.setText(R.id.tv_batch_up, bean.getCommodityBatchNumber() + mContext.getString(R.string.batch_start));
    } else {
      holder.setText(R.id.tv_batch_up, bean.getBatchNumber() + mContext.getString(R.string.batch_start));
    }
  }
}
