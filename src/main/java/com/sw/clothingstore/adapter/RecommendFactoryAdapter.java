/*
 * Draws recommended-factory rows in one of two layouts, chosen by mIsRenqi. In the popular layout
 * a row shows the factory's round avatar, name and main commodity, plus up to three commodity
 * slots with prices. Otherwise it shows the same header above a three-column grid of the factory's
 * commodities. Tapping a commodity in either layout opens CommodityInfoActivity with its
 * commodityId.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.FactoryCommodityBean;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;
import com.sw.clothingstore.utils.GlideCircleTransform;

import java.util.List;

/**
 * 商品首页推荐工厂
 */
public class RecommendFactoryAdapter extends CommonAdapter<RecommendFactoryBean> {

  /**
   * Decides which view ids convert reads, so it has to agree with the layout id given to the
   * constructor. Set it before any rows are bound.
   */
  private boolean mIsRenqi = false;

  public RecommendFactoryAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override
  protected void convert(RViewHolder holder, int position, RecommendFactoryBean bean, List<RecommendFactoryBean> data) {
    if (mIsRenqi) {
      // 工厂头像
      ImageView ivFactorPic = holder.getView(R.id.cv_renqi_head);
      // The avatar is cropped to a circle by GlideCircleTransform and cached with
      // DiskCacheStrategy.ALL.
      RequestBuilder<Drawable> thumb =
          Glide.with(mContext).load(bean.getFactoryAvatar()).apply(
              new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(
                  new GlideCircleTransform(mContext)));
      thumb.thumbnail(0.5f);
      thumb.into(ivFactorPic);
      holder.setText(R.id.tv_renqi_name, bean.getFactoryName());
      holder.setText(R.id.tv_main_sale, mContext.getString(R.string.main_commodity) + bean.getMainCommodity());

      setImage(holder, bean);

    } else {
      // 列表
      RecyclerView rvPicList = holder.getView(R.id.rv_pic);
      // 工厂头像
      ImageView ivFactorPic = holder.getView(R.id.iv_factor_pic);
      RequestBuilder<Drawable> thumb =
          Glide.with(mContext).load(bean.getFactoryAvatar()).apply(
              new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(
                  new GlideCircleTransform(mContext)));
      thumb.thumbnail(0.5f);
      thumb.into(ivFactorPic);
      holder.setText(R.id.tv_factor_name, bean.getFactoryName());
      holder.setText(R.id.tv_main_type, mContext.getString(R.string.main_commodity) + bean.getMainCommodity());

      setAdapter(rvPicList, bean.getCommodityDTOList());
    }
  }

  /**
   * 工厂商品列表
   *
   * @param rvPicList rv
   * @param datas     数据
   */
  private void setAdapter(RecyclerView rvPicList, List<FactoryCommodityBean> datas) {
    // A new inner adapter and layout manager are built on every bind, so a recycled row never
    // keeps the previous factory's commodities.
    CommonAdapter<FactoryCommodityBean> adapter = new RecommendFactoryPicAdapter(mContext,
        R.layout.item_recommend_factory_commodity);
    // The grid never scrolls itself; touch scrolling is left to the outer list.
    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    };

    // Rows are recycled, so the spacing decoration is added only the first time. Adding it on
    // every bind would stack the gaps.
    if (rvPicList.getItemDecorationCount() == 0) {
      rvPicList.addItemDecoration(
          new SpacesItemDecoration((int) mContext.getResources().getDimension(R.dimen.dimen_15),
              (int) mContext.getResources().getDimension(R.dimen.dimen_15)));
    }

    rvPicList.setLayoutManager(layoutManager);
    rvPicList.setAdapter(adapter);
    adapter.update(datas);

    // The position is looked up in datas, which is the list passed to this bind.
    adapter.addItemClickListener((FactoryCommodityBean bean, int position) -> {
      Intent intent = new Intent(mContext, CommodityInfoActivity.class);
      // NEW_TASK lets startActivity work when mContext is not an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("commodityId", datas.get(position).getCommodityId());
      mContext.startActivity(intent);
    });
  }

  /**
   * 人气商品
   *
   * @param bean item
   * @param holder vh
   */
  private void setImage(RViewHolder holder, RecommendFactoryBean bean) {

    ImageView ivBigImg = holder.getView(R.id.iv_renqi_big_img);
    ImageView ivRightImg1 = holder.getView(R.id.iv_renqi_right_img1);
    ImageView ivRightImg2 = holder.getView(R.id.iv_renqi_right_img2);

    TextView tvPriceBigImg = holder.getView(
        R.id.tv_price_big_img);
    TextView tvPriceRightImg1 = holder.getView(
        R.id.tv_price_right_img1);
    TextView tvPriceRightImg2 = holder.getView(
        R.id.tv_price_right_img2);

    final ImageView[] images = {ivBigImg, ivRightImg1, ivRightImg2};
    TextView[] texts = {tvPriceBigImg, tvPriceRightImg1, tvPriceRightImg2};

    // Fills three fixed slots from the commodity list, in order, and empties any slot past the end
    // of the list. With two commodities, slots 0 and 1 are filled and slot 2 is cleared.
    for (int i = 0; i < images.length; i++) {
      if (i >= bean.getCommodityDTOList().size()) {
        // Clearing cancels any load still pending for a recycled view, so an old image cannot land
        // in the empty slot. The price text and click handler are reset as well.
        Glide.with(mContext).clear(images[i]);
        images[i].setImageDrawable(null);
        texts[i].setText("");
        images[i].setOnClickListener(null);
        continue;
      }
      RequestBuilder<Drawable> thumb =
          Glide.with(mContext).load(bean.getCommodityDTOList().get(i).getCommodityImageUrl()).apply(
              new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
      thumb.thumbnail(0.5f);
      thumb.into(images[i]);

      // The price string is parsed and shown with one decimal, so "99.99" becomes ¥100.0. A null
      // or non-numeric price throws from Double.parseDouble.
      texts[i].setText(String.format("¥%.1f", Double.parseDouble(bean.getCommodityDTOList().get(i).getCommodityPrice())));

      // A copy of i is needed because the lambda can only capture an effectively final variable.
      int finalI = i;
      images[i].setOnClickListener((View view) -> {
        Intent intent = new Intent(mContext, CommodityInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("commodityId", bean.getCommodityDTOList().get(finalI).getCommodityId());
        mContext.startActivity(intent);
      });
    }
  }

  public boolean ismIsRenqi() {
    return mIsRenqi;
  }

  public void setmIsRenqi(boolean mIsRenqi) {
    this.mIsRenqi = mIsRenqi;
  }
}
