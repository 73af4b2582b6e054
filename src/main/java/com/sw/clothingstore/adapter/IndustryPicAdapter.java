/*
 * Shows a list of image URLs, one per row. Each string is handed to Glide and drawn into the row's
 * picture view, with no placeholder or cache options set.
 */
package com.sw.clothingstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;

public class IndustryPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IndustryPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item).into(imageView);
    }
}
