/*
 * Binds community posts whose item type is their picture count. Every row gets a circle-cropped
 * avatar, name, text and counts. Type 1 loads its first image into the long picture. Types 2 and 3
 * share one layout and load that many images into fixed slots, hiding the third slot for type 2.
 * All pictures load through Glide with full disk caching and a placeholder/error drawable.
 */
package com.sw.clothingstore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.AllPostListMoreBean;
import com.sw.clothingstore.bean.community.AllPostMoreMultipleItem;
import com.sw.clothingstore.utils.GlideCircleTransform;
import com.sw.clothingstore.utils.GlideRoundTransform;

import java.util.List;

/**
 * All posts. The item type is the number of pictures shown: 1 one long picture, 2 two, 3 three
 * (types 2 and 3 share the two-picture layout, which also holds the third picture).
 */
public class AllPostListMoreAdapter extends BaseMultiItemQuickAdapter<AllPostMoreMultipleItem, BaseViewHolder> {

    /**
     * Slot order matches image order: slot i shows images.get(i).
     */
    private static final int[] PIC_IDS = {R.id.iv_one_pic, R.id.iv_tow_pic, R.id.iv_three_pic};

    public AllPostListMoreAdapter(List<AllPostMoreMultipleItem> data) {
        super(data);
        // Each item type must be registered here, or BaseMultiItemQuickAdapter has no layout for
        // it.
        addItemType(AllPostMoreMultipleItem.ONE, R.layout.item_post_long_pic);
        addItemType(AllPostMoreMultipleItem.TWO, R.layout.item_post_tow_pic);
        addItemType(AllPostMoreMultipleItem.THREE, R.layout.item_post_tow_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPostMoreMultipleItem item) {
        // The wrapped post bean carried by the multi-item entry.
        AllPostListMoreBean.DataBean.CommonPostsBean post = item.t;
        ImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
        // The avatar is cropped to a circle, and img_defult shows while loading or on failure.
        Glide.with(mContext)
                .load(post.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.img_defult)
                        .error(R.drawable.img_defult)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideCircleTransform(mContext)))
                .into(ivUserIcon);
        helper.setText(R.id.tv_user_name, post.getUserName())
                .setText(R.id.tv_content, post.getPostContent())
                .setText(R.id.tv_collected_num, post.getCollectionCount())
                .setText(R.id.tv_comment_num, post.getCommentCount());
        // images must hold at least as many URLs as the item type, or get throws
        // IndexOutOfBoundsException.
        List<String> images = post.getImageUrls();
        if (helper.getItemViewType() == AllPostMoreMultipleItem.ONE) {
            // Type 1 shows only the first URL, in the long picture view.
            loadPicture(helper.getView(R.id.iv_long_pic), images.get(0));
        } else {
            // Type 2 shows the first two pictures, type 3 the first three.
            helper.setGone(R.id.iv_three_pic, helper.getItemViewType() == AllPostMoreMultipleItem.THREE);
            // The loop bound is the type capped at three slots: type 2 loads slots 0 and 1, type 3
            // loads slots 0, 1 and 2.
            for (int i = 0; i < helper.getItemViewType() && i < PIC_IDS.length; i++) {
                loadPicture(helper.getView(PIC_IDS[i]), images.get(i));
            }
        }
    }

    /**
     * Loads one post picture with corners rounded by GlideRoundTransform using the value 6, full
     * disk caching and the default drawable as placeholder and error image.
     */
    private void loadPicture(ImageView imageView, String url) {
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.img_defult)
                        .error(R.drawable.img_defult)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideRoundTransform(mContext, 6)))
                .into(imageView);
    }
}
