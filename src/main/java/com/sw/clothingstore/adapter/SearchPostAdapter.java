/*
 * Shows community post search results and picks a layout by item type. Type 1 uses the
 * long-picture layout, and types 2 and 3 share the two-picture layout. Every type binds a circular
 * avatar, author name, content and comment count. Type 1 then loads the first image, type 2 loads
 * two images, and type 3 loads three. Post images use the img_defult placeholder, full disk
 * caching and the same rounded transform.
 */
package com.sw.clothingstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.SearchPostMultipleItem;
import com.sw.clothingstore.utils.GlideCircleTransform;
import com.sw.clothingstore.utils.GlideRoundTransform;

import java.util.List;

public class SearchPostAdapter extends BaseMultiItemQuickAdapter<SearchPostMultipleItem, BaseViewHolder> {
    public SearchPostAdapter(List<SearchPostMultipleItem> data) {
        super(data);
        // These numbers must match what SearchPostMultipleItem reports as its item type; another
        // value has no layout mapped here.
        addItemType(1, R.layout.item_post_long_pic);
        addItemType(2, R.layout.item_post_tow_pic);
        // Type 3 reuses the two-picture layout but also binds iv_three_pic, so that layout must
        // contain that view.
        addItemType(3, R.layout.item_post_tow_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPostMultipleItem item) {
        switch (helper.getItemViewType()) {
            // Type 1 needs at least one image URL; get(0) on an empty list throws.
            case 1:
                ImageView imageView = helper.getView(R.id.iv_user_icon);
                Glide.with(mContext)
                        .load(item.t.getCommunityPostAuthorAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_defult)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform(mContext))
                        )
                        .into(imageView);
                helper.setText(R.id.tv_user_name, item.t.getCommunityPostAuthorName())
                        .setText(R.id.tv_content, item.t.getContent())
                        .setText(R.id.tv_comment_num, String.valueOf(item.t.getCommentCount()));
                ImageView imageView1 = helper.getView(R.id.iv_long_pic);
                Glide.with(mContext)
                        .load(item.t.getCommunityPostImages().get(0))
                        .apply(new RequestOptions().placeholder(R.drawable.img_defult)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6))
                        )
                        .into(imageView1);
                break;
            // Type 2 reads indexes 0 and 1, so it needs at least two image URLs.
            case 2:
                ImageView imageView2 = helper.getView(R.id.iv_user_icon);
                Glide.with(mContext)
                        .load(item.t.getCommunityPostAuthorAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_defult)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform(mContext))
                        )
                        .into(imageView2);
                helper.setText(R.id.tv_user_name, item.t.getCommunityPostAuthorName())
                        .setText(R.id.tv_content, item.t.getContent())
                        .setText(R.id.tv_comment_num, String.valueOf(item.t.getCommentCount()));
                ImageView imageView3 = helper.getView(R.id.iv_one_pic);
                Glide.with(mContext)
                        .load(item.t.getCommunityPostImages().get(0))
                        .apply(new RequestOptions().placeholder(R.drawable.img_defult)
                                .error(R.drawable.img_defult)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6))
                        )
                        .into(imageView3);
                ImageView imageView4  = helper.getView(R.id.iv_tow_pic);
                Glide.with(mContext)
                        .load(item.t.getCommunityPostImages().get(1))
                        .apply(new RequestOptions().placeholder(R.drawable.img_defult)
                                .error(R.drawable.img_defult)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6))
                        )
                        .into(imageView4);
                break;
            // Type 3 reads indexes 0 to 2, so it needs at least three image URLs.
            case 3:
                ImageView imageView5 = helper.getView(R.id.iv_user_icon);
                Glide.with(mContext)
                        .load(item.t.getCommunityPostAuthorAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_defult)
                                .error(R.drawable.img_defult)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform(mContext))
                        )
                        .into(imageView5);
                helper.setText(R.id.tv_user_name, item.t.getCommunityPostAuthorName())
                        .setText(R.id.tv_content, item.t.getContent())
                        .setText(R.id.tv_comment_num, String.valueOf(item.t.getCommentCount()));
                ImageView imageView6 = helper.getView(R.id.iv_one_pic);
                Glide.with(mContext)
                        .load(item.t.getCommunityPostImages().get(0))
                        .apply(new RequestOptions().placeholder(R.drawable.img_defult)
                                .error(R.drawable.img_defult)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6))
                        )
                        .into(imageView6);
                ImageView imageView7  = helper.getView(R.id.iv_tow_pic);
                Glide.with(mContext)
                        .load(item.t.getCommunityPostImages().get(1))
                        .apply(new RequestOptions().placeholder(R.drawable.img_defult)
                                .error(R.drawable.img_defult)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6))
                        )
                        .into(imageView7);
                ImageView imageView8 = helper.getView(R.id.iv_three_pic);
                Glide.with(mContext)
                        .load(item.t.getCommunityPostImages().get(2))
                        .apply(new RequestOptions().placeholder(R.drawable.img_defult)
                                .error(R.drawable.img_defult)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6))
                        )
                        .into(imageView8);
                break;
        }
    }
}
