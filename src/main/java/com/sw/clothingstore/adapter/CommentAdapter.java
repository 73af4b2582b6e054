/*
 * Renders comments with the author's round avatar, name and text, plus a three-column grid of the
 * comment's images. Each bind builds a new child adapter for the comment's image list and installs
 * it on the row's nested RecyclerView, whose spacing decoration is added only once. The comment
 * time view is always hidden.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.CommentsBean;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;
import com.sw.clothingstore.utils.GlideCircleTransform;

import java.util.List;

public class CommentAdapter extends CommonAdapter<CommentsBean.DataBean> {
    public CommentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
    /**
     * Builds a fresh CommentChildAdapter from the image list and places it in a three-column grid
     * on the given RecyclerView, replacing any adapter already there.
     */
    private void setAdapter(RecyclerView recyclerView, List<String> list) {
        CommentChildAdapter mCommentChildAdapter = new CommentChildAdapter(mContext, R.layout.item_comment_child);
        mCommentChildAdapter.update(list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // A recycled row keeps its RecyclerView, so this check stops each new bind from stacking
        // another dimen_10 spacing decoration.
        if(recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new SpacesItemDecoration((int)mContext.getResources().getDimension(R.dimen.dimen_10), (int)mContext.getResources().getDimension(R.dimen.dimen_10)));
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mCommentChildAdapter);
    }

    @Override
    protected void convert(RViewHolder holder, int position, CommentsBean.DataBean item, List<CommentsBean.DataBean> list) {
        ImageView logo = holder.getView(R.id.iv_user_icon);
        TextView tvCommentTime = holder.getView(R.id.tv_comment_time);
        RecyclerView recyclerView = holder.getView(R.id.rv_commodity);
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                .load(item.getAuthorAvatar())
                .apply(new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(new GlideCircleTransform(mContext)));
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(logo);
        holder.setText(R.id.tv_user_name, item.getAuthorName());
        // The time view is hidden on every row, so no comment date is shown.
        tvCommentTime.setVisibility(View.GONE);
        holder.setText(R.id.tv_comment_content, item.getCommentContent());
        // The nested grid is rebuilt on every bind with this comment's images, so a recycled row
        // never keeps the previous comment's pictures.
        setAdapter(recyclerView, item.getCommentImages());
    }
}
