package com.sw.clothingstore.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * Thumbnails of the picked pictures (paths or URLs), each with a delete button (iv_delete), and
 * after them an add cell while fewer than the maximum are picked. The add cell is at position
 * getList().size() and its item is null.
 */
public class AddPicAdapter extends CommonAdapter<String> {

    private int mMax;

    public AddPicAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Most pictures that can be added; the add cell goes once this many are picked.
     */
    public void setMax(int max) {
        this.mMax = max;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size = getList().size();
        return size < mMax ? size + 1 : size;
    }

    @Override
    protected void convert(RViewHolder holder, int position, String item, List<String> list) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        View ivDelete = holder.getView(R.id.iv_delete);
        if (item == null) {
            Glide.with(mContext).clear(ivPic);
            ivPic.setImageResource(R.drawable.ic_upload_pic);
            ivDelete.setVisibility(View.GONE);
        } else {
            Glide.with(mContext)
                    .load(item)
                    .apply(new RequestOptions().placeholder(R.drawable.img_defult).error(R.drawable.img_defult).centerCrop())
                    .into(ivPic);
            ivDelete.setVisibility(View.VISIBLE);
        }
    }
}
