/*
 * Binds each hot post of the longer list to a row: the user name, the post text, and the post
 * image loaded by Glide with full disk caching. It differs from HotPostAdapter only in the bean
 * type and the placeholder drawable.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.PostListMoreBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 热门 热门帖子列表
 */
public class HotPostsMoreAdapter extends CommonAdapter<PostListMoreBean.DataBean.HotPostsBean> {
    public HotPostsMoreAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, PostListMoreBean.DataBean.HotPostsBean model, List<PostListMoreBean.DataBean.HotPostsBean> mData) {
        ImageView iv_post_pic = (ImageView) holder.getView(R.id.iv_post_pic);
        holder.setText(R.id.tv_user_name, model.getUserName());
        holder.setText(R.id.tv_post_info, model.getPostContent());

        // img_defult stays in the view until the image loads, so a recycled row does not show the
        // previous post's picture in the meantime.
        Glide.with(mContext).load(model.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.img_defult)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv_post_pic);
    }
}
