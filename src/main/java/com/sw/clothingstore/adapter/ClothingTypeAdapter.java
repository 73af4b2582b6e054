package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.j;
import com.bumptech.glide.q.f_2;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;
import com.sw.clothingstore.utils.GlideCircleTransform;

import java.util.List;

/**
 * Shows each recommended type's image and name.
 */
public class ClothingTypeAdapter extends CommonAdapter<HomeDetailBean.DataBean.RecommendTypeBean> {


    public ClothingTypeAdapter(Context context,int layoutId ) {
        super(context,layoutId);
    }

    /**
     * Whatever the caller passes, the parent always receives false.
     */
    @Override
    public void IgnoreParent(boolean isIgoneParent) {
        super.IgnoreParent(false);
    }

    @Override
    protected void convert(RViewHolder holder, int position,
                           HomeDetailBean.DataBean.RecommendTypeBean item, List<HomeDetailBean.DataBean.RecommendTypeBean> list) {
        ImageView logo = holder.getView(R.id.iv_type_pic);
        // The image request is rebuilt on every bind, with a new GlideCircleTransform each time.
        j<Drawable> requestBuilder=c_2.e(mContext)
                .a(item.getRecommendTypeUrl())
                .a(((f_2) new f_2().a(com.bumptech.glide.load.n.j.a)).a(new GlideCircleTransform(mContext)));
        requestBuilder.b(0.5f);
        requestBuilder.a(logo);
        holder.setText(R.id.tv_type_name,item.getRecommendTypeName());
    }
}
