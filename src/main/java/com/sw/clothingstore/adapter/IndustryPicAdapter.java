package com.sw.clothingstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.chad.library.a.a.b_2;
import com.chad.library.a.a.e_2;
import com.sw.clothingstore.R;

/**
 * Each item is an image address string loaded into iv_pic.
 */
public class IndustryPicAdapter extends b_2<String, e_2> {

    public IndustryPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(e_2 helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        c_2.e(mContext).a(item).a(imageView);
    }
}
