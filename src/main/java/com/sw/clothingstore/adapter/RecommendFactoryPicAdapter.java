package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.q.f_2;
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

  /**
   * Binds one commodity cell of a factory's grid: its image and its price.
   */
  @Override
  protected void convert(RViewHolder holder, int position, FactoryCommodityBean bean, List<FactoryCommodityBean> data) {
    ImageView ivCommodity = holder.getView(R.id.iv_commodity);

    c_2.e(mContext)
        .a(bean.getCommodityImageUrl())
        .a(new f_2().a(com.bumptech.glide.load.n.j.a))
        .a(ivCommodity);
    // The price is the RMB text followed by the raw price string, unformatted.
    holder.setText(R.id.tv_price, mContext.getResources().getString(R.string.RMB) + bean.getCommodityPrice());
  }
}
