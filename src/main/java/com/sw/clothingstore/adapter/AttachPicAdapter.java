/*
 * Shows each string in the list as an image that Glide loads into a rounded image view, one
 * picture per row.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class AttachPicAdapter extends CommonAdapter<String> {

    public AttachPicAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, String item, List<String> list) {
        YLCircleImageView imageView = holder.getView(R.id.iv_attach_pic);
        // The string is handed to Glide unchanged as the load source, and the request is tied to
        // mContext's lifecycle.
        Glide.with(mContext).load(item).into(imageView);
    }
}
