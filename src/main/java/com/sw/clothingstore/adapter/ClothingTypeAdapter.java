/*
 * Renders recommended clothing types as a round icon with a name below it, and the icon is loaded
 * by Glide with full disk caching and a circular transform. It also overrides IgnoreParent so that
 * whatever the caller passes, false is always forwarded to the parent.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;
import com.sw.clothingstore.utils.GlideCircleTransform;

import java.util.List;

public class ClothingTypeAdapter extends CommonAdapter<HomeDetailBean.DataBean.RecommendTypeBean> {


    public ClothingTypeAdapter(Context context,int layoutId ) {
        super(context,layoutId);
    }

    @Override
    public void IgnoreParent(boolean isIgoneParent) {
        // The argument is ignored, so the parent always receives false.
        super.IgnoreParent(false);
    }

    @Override
    protected void convert(RViewHolder holder, int position,
                           HomeDetailBean.DataBean.RecommendTypeBean item, List<HomeDetailBean.DataBean.RecommendTypeBean> list) {
        ImageView logo = holder.getView(R.id.iv_type_pic);
        // DiskCacheStrategy.ALL caches both the original and the transformed image, and
        // GlideCircleTransform crops the icon into a circle.
        RequestBuilder<Drawable> requestBuilder=Glide.with(mContext)
                .load(item.getRecommendTypeUrl())
                .apply(new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(new GlideCircleTransform(mContext)));
        // Asks Glide for a thumbnail at half the target size.
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(logo);
        holder.setText(R.id.tv_type_name,item.getRecommendTypeName());
    }
}
