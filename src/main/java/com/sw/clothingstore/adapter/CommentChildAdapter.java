/*
 * Shows the image URLs of one comment as pictures, loading each URL string with Glide into the
 * row's image view. Rows are inflated by this class from the layout id given to the constructor,
 * not by the base class.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class CommentChildAdapter extends CommonAdapter<String> {

    /**
     * Kept here because onCreateViewHolder below inflates this layout itself.
     */
    private int layoutId;
    private View itemView;

    public CommentChildAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.layoutId = layoutId;
    }

    @Override
    protected void convert(RViewHolder holder, int position, String item, List<String> datas) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_comment_img);
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(item);
        // Glide first shows a copy at half the target size, so a small preview appears before the
        // full image is ready.
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(imageView);
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new RViewHolder(itemView);
    }

    private void setAdapter(RecyclerView recyclerView, List<String> list) {
    }
}
