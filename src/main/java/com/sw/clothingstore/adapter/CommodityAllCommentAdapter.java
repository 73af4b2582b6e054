/*
 * Binds one product comment per row: the author's avatar cropped to a circle, the name, the
 * comment text and the time. Each row also holds a nested three-column grid of the comment's
 * images. Every bind builds a fresh CommentChildAdapter for that grid. The grid is hidden when the
 * comment has no images, but it still receives an adapter for the empty list.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.CommodityAllCommentBean;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;
import com.sw.clothingstore.utils.GlideCircleTransform;

import java.util.List;

public class CommodityAllCommentAdapter extends CommonAdapter<CommodityAllCommentBean.DataBean.FindCommodityCommentsResultDTOPageBean> {

    public CommodityAllCommentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, CommodityAllCommentBean.DataBean.FindCommodityCommentsResultDTOPageBean item, List<CommodityAllCommentBean.DataBean.FindCommodityCommentsResultDTOPageBean> datas) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_user_icon);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_commodity);
        // Visibility is set again on every bind because rows are recycled. A row that showed
        // images for one comment must be hidden for a comment that has none.
        recyclerView.setVisibility(item.getCommentImage().size() > 0 ? View.VISIBLE : View.GONE);

        // DiskCacheStrategy.ALL keeps both the downloaded avatar and the circle-cropped result on
        // disk. Scrolling back to a row then needs neither a new download nor a new crop.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                .load(item.getAuthorAvatar())
                .apply(new RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .transform(new GlideCircleTransform(mContext)));
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(imageView);
        holder.setText(R.id.tv_user_name, item.getAuthorName());
        holder.setText(R.id.tv_comment_content, item.getCommentContent());
        holder.setText(R.id.tv_comment_time, item.getCreateTime());

        setAdapter(recyclerView, item.getCommentImage());
    }

    private void setAdapter(RecyclerView recyclerView, List<String> list) {
        CommonAdapter<String> adapter = new CommentChildAdapter(mContext, R.layout.item_comment_child);
        adapter.update(list);
        // With three columns, seven images fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        // Recycled rows keep their item decorations, so the spacing is added only once. Adding it
        // on every bind would stack the gaps each time the row is reused.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(
                    (int) mContext.getResources().getDimension(R.dimen.dimen_10),
                    (int) mContext.getResources().getDimension(R.dimen.dimen_10)
            ));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
