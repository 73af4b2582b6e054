/*
 * Displays a list of image URLs, one per row, by loading each one with Glide into the row's root
 * view. The list starts empty, so nothing shows until setDatas supplies a list and redraws.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.holder.CommodityImgAndTextDetailHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情下面的图片和文字的适配器
 */
public class CommodityImageAndTextDetailAdapter extends RecyclerView.Adapter<CommodityImgAndTextDetailHolder> {

    private List<String> mDatas;
    private Context mContext;

    public CommodityImageAndTextDetailAdapter(Context context) {
        mDatas = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDatas(List<String> datas) {
        // A null list is ignored, and the previous images stay in place.
        if (null != datas) {
            // Stores the caller's list itself rather than a copy. Later changes the caller makes
            // to it appear once the adapter is next notified.
            mDatas = datas;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityImgAndTextDetailHolder holder, int position) {
        if (null != mDatas) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(mDatas.get(position));
            // Glide first shows a version at one tenth of the target size. For a view 1080 pixels
            // wide, the preview is about 108 pixels wide.
            requestBuilder.thumbnail(0.1f);
            // The row's root view is cast to ImageView, so the inflated layout's root must be an
            // ImageView. ic_pic is shown until the load completes.
            requestBuilder.apply(new RequestOptions().placeholder(R.drawable.ic_pic)).into((ImageView) holder.itemView);
        }
    }

    @NonNull
    @Override
    public CommodityImgAndTextDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_img_and_text_detail, parent, false);
        CommodityImgAndTextDetailHolder holder = new CommodityImgAndTextDetailHolder(view);
        return holder;
    }
}
