package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.n.j;
import com.bumptech.glide.q.f_2;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.FeaturedPostsBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * Shows only each featured post's image, in iv_select.
 */
public class SelectModelAdapter extends CommonAdapter<FeaturedPostsBean> {
    public SelectModelAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, FeaturedPostsBean featuredPostsBean, List<FeaturedPostsBean> mDatas) {

        ImageView imageView = holder.getView(R.id.iv_select);
        c_2.e(mContext).a(featuredPostsBean.getImageUrl())
                .a(new f_2().b(R.drawable.ic_login_logo).a(j.a)).a(imageView);
    }
}
