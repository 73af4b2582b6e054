/*
 * Renders collection beans as rows showing the poster's name, the post text, the creation time and
 * the post image in a rounded view.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.mine.CollectionBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class CollectionAdapter extends CommonAdapter<CollectionBean> {
    public CollectionAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, CollectionBean collectionBean, List<CollectionBean> list) {
        YLCircleImageView imageView = holder.getView(R.id.iv_pic);
        holder.setText(R.id.tv_user_name, collectionBean.getUserName())
                .setText(R.id.tv_content, collectionBean.getPostContent())
                .setText(R.id.tv_date, collectionBean.getCreateTime());
        // ic_login_logo is shown while the image loads, and DiskCacheStrategy.ALL keeps both the
        // original and the resized copies on disk.
        Glide.with(mContext).load(collectionBean.getPostImage()).apply(new RequestOptions().placeholder(R.drawable.ic_login_logo).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }
}
