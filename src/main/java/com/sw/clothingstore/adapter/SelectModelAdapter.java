/*
 * Shows each FeaturedPostsBean's image in iv_select through Glide, with ic_login_logo as the
 * placeholder while it loads and full disk caching so reloads skip the network.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.FeaturedPostsBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class SelectModelAdapter extends CommonAdapter<FeaturedPostsBean> {
    public SelectModelAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, FeaturedPostsBean featuredPostsBean, List<FeaturedPostsBean> mDatas) {

        // Only the image URL of each bean is bound; no text or click handling is set here.
        ImageView imageView = holder.getView(R.id.iv_select);
        Glide.with(mContext).load(featuredPostsBean.getImageUrl())
                .apply(new RequestOptions().placeholder(R.drawable.ic_login_logo).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }
}
