/*
 * Binds hot community posts into rows: the user name and post text as plain text, and the post
 * image loaded by Glide with full disk caching. The login logo drawable is shown until the image
 * arrives.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.HotPostsBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class HotPostAdapter extends CommonAdapter<HotPostsBean> {

    public HotPostAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, HotPostsBean model, List<HotPostsBean> list) {
        ImageView imageView = holder.getView(R.id.iv_post_pic);
        holder.setText(R.id.tv_user_name,model.getUserName());
        holder.setText(R.id.tv_post_info,model.getPostContent());
        // The placeholder also covers the row's recycled image view while the new load is pending.
        Glide.with(mContext).load(model.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_login_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }
}
