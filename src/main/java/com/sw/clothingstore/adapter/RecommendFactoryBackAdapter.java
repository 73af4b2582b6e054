/*
 * Draws home-page recommended-factory cards: a background image, the factory name, its English
 * name, its address and an enter-business button, above a three-span grid of the factory's
 * commodity images. Tapping a commodity opens its detail screen with is_home set and then closes
 * the current screen.
 */
package com.sw.clothingstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 商品首页推荐工厂
 */
public class RecommendFactoryBackAdapter extends CommonAdapter<HomeDetailBean.DataBean.RecommendFactoryInfoBean> {

  public RecommendFactoryBackAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override
  protected void convert(RViewHolder holder, int position, HomeDetailBean.DataBean.RecommendFactoryInfoBean bean, List<HomeDetailBean.DataBean.RecommendFactoryInfoBean> data) {
    // 列表
    RecyclerView rvPicList = holder.getView(R.id.rv_pic);

    ImageView ivRecommendBusiness = holder.getView(R.id.iv_recommend_business);
    RequestBuilder<Drawable> thumb =
        Glide.with(mContext).load(bean.getBackgroundImg()).apply(
            new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
    thumb.thumbnail(0.5f);
    thumb.into(ivRecommendBusiness);

    // This only registers the enter-business view for clicks; no handler for it is set in this
    // class.
    holder.setText(R.id.tv_business_brand_zh_name, bean.getFactoryName())
        .setText(R.id.tv_business_brand_en_name, bean.getEngName())
        .setText(R.id.tv_recommend_address, bean.getFactoryAddress())
        .addOnClickListener(R.id.tv_enter_business);

    setAdapter(rvPicList, bean.getCommodityDTOList());
  }


  /**
   * 工厂商品列表
   *
   * @param rvPicList rv
   * @param datas     数据
   */
  private void setAdapter(RecyclerView rvPicList, List<HomeDetailBean.DataBean.RecommendFactoryInfoBean.CommodityDTOListBean> datas) {
    // Built afresh on each bind so that recycled cards never show another factory's commodities.
    CommonAdapter<HomeDetailBean.DataBean.RecommendFactoryInfoBean.CommodityDTOListBean> adapter = new RecommendFactoryPicBackAdapter(mContext,
        R.layout.item_business_pic);
    // Unlike the grid in RecommendFactoryAdapter, this one reports horizontal scrolling as
    // allowed; vertical scrolling stays off.
    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {

      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return true;
      }
    };

    // The decoration is added only once per recycled view, so gaps do not grow with each bind.
    // Here only the first spacing value is non-zero.
    if (rvPicList.getItemDecorationCount() == 0) {
      rvPicList.addItemDecoration(
          new SpacesItemDecoration((int) mContext.getResources().getDimension(R.dimen.dimen_15), 0));
    }

    rvPicList.setLayoutManager(layoutManager);
    rvPicList.setAdapter(adapter);
    adapter.update(datas);

    adapter.addItemClickListener((HomeDetailBean.DataBean.RecommendFactoryInfoBean.CommodityDTOListBean bean, int position) -> {
      Intent intent = new Intent(mContext, CommodityInfoActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Indexes into datas, the list this grid was filled with.
      intent.putExtra("commodityId", datas.get(position).getCommodityId());
      intent.putExtra("is_home", true);
      // The current screen is closed right after launch by casting mContext to Activity, so this
      // adapter needs an Activity context.
      mContext.startActivity(intent);
      ((Activity) mContext).finish();
    });
  }
}
