/*
 * Shows the user's posts in two row layouts: one for posts with exactly one image, and one for any
 * other image count that nests a three-column image grid. viewType picks the layout from the image
 * list size, and convert calls it again to decide which views to fill. Tapping any image in the
 * grid opens the post detail screen with the post id and a title read from resources.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.mine.MyPostBean;
import com.sw.clothingstore.ui.activity.PostInfoActivity;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.MultiItemCommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;
import com.sw.clothingstore.ui.widget.adapter.RecyclerViewItemClickListener;

import java.util.List;

public class MyPostAdapter extends MultiItemCommonAdapter<MyPostBean> {


    public MyPostAdapter(Context context) {
        super(context);
    }

    /**
     * The registration order sets the view type numbers: the first layout is type 0 (single
     * picture) and the second is type 1.
     */
    @Override
    protected void AddItemView() {
        addItem(R.layout.item_my_post_one_pic);
        addItem(R.layout.item_my_post_more_pic);
    }

    @Override
    protected int viewType(int position) {
        // Example: a post with 1 image gives 0; one with 3 images, or with 0, gives 1.
        return (getList() != null) & (getList().get(position).getPostImages().size() != 1) ? 1 : 0;
    }

    private void setAdapter(RecyclerView mRecyclerView, String postId, List<String> list) {
        final CommonAdapter attachPicAdapter = new AttachPicAdapter(mContext, R.layout.item_attach_pic);
        // A grid of 3 columns with scrolling turned off both ways, so every image is laid out
        // inside the row.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The count check stops a recycled RecyclerView from gaining another spacing decoration on
        // each rebind.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(new SpacesItemDecoration((int) mContext.getResources().getDimension(R.dimen.dimen_10),
                    (int) mContext.getResources().getDimension(R.dimen.dimen_10)));
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(attachPicAdapter);
        attachPicAdapter.update(list);
        // The tapped position is ignored: every image opens the same post, using the postId
        // captured when this row was bound.
        attachPicAdapter.addItemClickListener((RecyclerViewItemClickListener<String>) (position, altitude) -> {
            Intent intent = new Intent(mContext, PostInfoActivity.class);
            intent.putExtra("postId", postId);
            intent.putExtra("title", mContext.getResources().getString(R.string.post_info));
            mContext.startActivity(intent);
        });

    }


    @Override
    protected void convert(RViewHolder holder, int position, MyPostBean myPostBean, List<MyPostBean> mDatas) {
        // Day and month are set for both layouts; the month goes through a string resource format.
        holder.setText(R.id.tv_day, myPostBean.getDay()).setText(R.id.tv_mouth, String.format(mContext.getResources().getString(R.string.mouth), myPostBean.getMonth()));
        if (viewType(position) == 0) {
            holder.setText(R.id.tv_content, myPostBean.getPostContent());
            YLCircleImageView ivImg = holder.getView(R.id.iv_pic);
            // The single-picture layout loads getPostImage rather than an entry from the image
            // list.
            Glide.with(mContext).load(myPostBean.getPostImage()).into(ivImg);
        } else {
            RecyclerView ryPic = holder.getView(R.id.rv_pic);
            holder.setText(R.id.tv_desc, myPostBean.getPostContent());
            setAdapter(ryPic, myPostBean.getPostId(), myPostBean.getPostImages());
        }
    }

}
