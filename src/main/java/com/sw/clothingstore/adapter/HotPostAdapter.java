package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.n.j;
import com.bumptech.glide.q.f_2;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.HotPostsBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * Binding matches HotPostsMoreAdapter except for the drawable passed to the request options.
 */
public class HotPostAdapter extends CommonAdapter<HotPostsBean> {

    public HotPostAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, HotPostsBean model, List<HotPostsBean> list) {
        ImageView imageView = holder.getView(R.id.iv_post_pic);
        holder.setText(R.id.tv_user_name,model.getUserName());
        holder.setText(R.id.tv_post_info,model.getPostContent());
        // Each bind starts a new load into the reused iv_post_pic view.
        c_2.e(mContext).a(model.getImageUrl()).a(new f_2().b(R.drawable.ic_login_logo)
                .a(j.a)).a(imageView);
    }
}
