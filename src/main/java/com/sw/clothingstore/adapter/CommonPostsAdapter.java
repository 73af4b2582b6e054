/*
 * Renders community posts in three layouts chosen by item type: 1 for one long image, 2 for two
 * images and 3 for three. Each case loads the avatar, fills the same four text fields, then loads
 * the post images with rounded corners. Types 2 and 3 share one layout, so that layout has to
 * provide the third image view that case 3 binds. The item list goes to the base adapter, which
 * calls convert for each row with its holder and item.
 */
package com.sw.clothingstore.adapter;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.CommonPostMultipleItem;
import com.sw.clothingstore.utils.GlideRoundTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommonPostsAdapter extends BaseMultiItemQuickAdapter<CommonPostMultipleItem, BaseViewHolder> {


    public CommonPostsAdapter(List<CommonPostMultipleItem> commentListBeans) {
        super(commentListBeans);
        // These type numbers must match the types the items report and the cases in convert below,
        // or rows get no bound data.
        addItemType(1, R.layout.item_post_long_pic);
        addItemType(2, R.layout.item_post_tow_pic);
        addItemType(3, R.layout.item_post_tow_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonPostMultipleItem item) {
        // The holder's view type is the type its item was registered under, so each case finds the
        // views its own layout inflated.
        switch (helper.getItemViewType()) {
            case 1://长图
                //加载圆形头像
                CircleImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
                // If the avatar fails to load, img_defult replaces it. DiskCacheStrategy.ALL
                // caches both the original download and the displayed result on disk.
                Glide.with(mContext)
                        .load(item.t.getAvatar())
                        .apply(new RequestOptions().error(R.drawable.img_defult)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                        .into(ivUserIcon);
                // BaseViewHolder.setText returns the holder itself, so the four text fields are
                // set in one chain.
                helper.setText(R.id.tv_user_name, item.t.getUserName())
                        .setText(R.id.tv_content, item.t.getPostContent())
                        .setText(R.id.tv_collected_num, item.t.getCollectionCount())
                        .setText(R.id.tv_comment_num, item.t.getCommentCount());
                //加载圆角图片
                YLCircleImageView yvLongPic = helper.getView(R.id.iv_long_pic);
                // Needs at least one URL in getImageUrls(), since get(0) throws on an empty list.
                Glide.with(mContext)
                        .load(item.t.getImageUrls().get(0))
                        .apply(new RequestOptions().error(R.drawable.img_defult)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6)))
                        .into(yvLongPic);
                break;
            case 2://两张图
                //加载圆形头像
                CircleImageView ivUser = helper.getView(R.id.iv_user_icon);
                // Same avatar handling as the long-image case, including the img_defult fallback
                // on failure.
                Glide.with(mContext)
                        .load(item.t.getAvatar())
                        .apply(new RequestOptions().error(R.drawable.img_defult)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                        .into(ivUser);
                helper.setText(R.id.tv_user_name, item.t.getUserName())
                        .setText(R.id.tv_content, item.t.getPostContent())
                        .setText(R.id.tv_collected_num, item.t.getCollectionCount())
                        .setText(R.id.tv_comment_num, item.t.getCommentCount());
                //加载圆角图片
                YLCircleImageView ivOnePic = helper.getView(R.id.iv_one_pic);
                // GlideRoundTransform rounds the corners with the value 6 passed to it. Unlike the
                // avatar, this image has no error drawable set.
                Glide.with(mContext)
                        .load(item.t.getImageUrls().get(0))
                        .apply(new RequestOptions()
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6)))
                        .into(ivOnePic);
                //加载圆角图片
                YLCircleImageView ivPicPic = helper.getView(R.id.iv_tow_pic);
                // Reads index 1, so a type 2 item needs at least two URLs in getImageUrls().
                Glide.with(mContext)
                        .load(item.t.getImageUrls().get(1))
                        .apply(new RequestOptions()
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6)))
                        .into(ivPicPic);
                break;
            case 3://三张图
                //加载圆形头像
                CircleImageView ivUser1 = helper.getView(R.id.iv_user_icon);
                // In this case the avatar has no error drawable, unlike cases 1 and 2.
                Glide.with(mContext)
                        .load(item.t.getAvatar())
                        .apply(new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                        .into(ivUser1);
                helper.setText(R.id.tv_user_name, item.t.getUserName())
                        .setText(R.id.tv_content, item.t.getPostContent())
                        .setText(R.id.tv_collected_num, item.t.getCollectionCount())
                        .setText(R.id.tv_comment_num, item.t.getCommentCount());
                //加载圆角图片
                YLCircleImageView ivOnePic1 = helper.getView(R.id.iv_one_pic);
                // This first image shows img_defult only when it fails to load.
                Glide.with(mContext)
                        .load(item.t.getImageUrls().get(0))
                        .apply(new RequestOptions()
                                .error(R.drawable.img_defult)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6)))
                        .into(ivOnePic1);
                //加载圆角图片
                YLCircleImageView ivPicPic1 = helper.getView(R.id.iv_tow_pic);
                // This image and the next show img_defult both while loading and on failure.
                Glide.with(mContext)
                        .load(item.t.getImageUrls().get(1))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_defult)
                                .error(R.drawable.img_defult)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6)))
                        .into(ivPicPic1);
                YLCircleImageView ivThreePic1 = helper.getView(R.id.iv_three_pic);
                // Reads index 2, so a type 3 item needs at least three URLs in getImageUrls().
                Glide.with(mContext)
                        .load(item.t.getImageUrls().get(2))
                        .apply(new RequestOptions()
                                .error(R.drawable.img_defult)
                                .placeholder(R.drawable.img_defult)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .transform(new GlideRoundTransform(mContext, 6)))
                        .into(ivThreePic1);
                break;
            // Any type not registered in the constructor ends here, and no view is bound.
            default:
                break;
        }

    }
}
