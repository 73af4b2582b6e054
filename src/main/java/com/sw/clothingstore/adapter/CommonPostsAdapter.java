package com.sw.clothingstore.adapter;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.c_2;
import com.bumptech.glide.q.f_2;
import com.chad.library.a.a.a_2;
import com.chad.library.a.a.e_2;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.CommonPostMultipleItem;
import com.sw.clothingstore.bean.community.CommonPostsBean;
import com.sw.clothingstore.utils.GlideRoundTransform;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Multi-type list of community posts. The view type decides how many post images are shown: 1 a
 * long picture, 2 two pictures, 3 three pictures.
 */
public class CommonPostsAdapter extends a_2<CommonPostMultipleItem, e_2> {


    public CommonPostsAdapter(List<CommonPostMultipleItem> commentListBeans) {
        super(commentListBeans);
        // Types 2 and 3 share item_post_tow_pic. Type 3 also binds iv_three_pic, so that layout
        // has to hold all three image views.
        addItemType(1, R.layout.item_post_long_pic);
        addItemType(2, R.layout.item_post_tow_pic);
        addItemType(3, R.layout.item_post_tow_pic);
    }

    @Override
    protected void convert(e_2 helper, CommonPostMultipleItem item) {
        // The type comes from each item. Any type other than 1, 2 or 3 binds nothing, so the row
        // keeps whatever a recycled holder last showed.
        switch (helper.getItemViewType()) {
            case 1://长图
                //加载圆形头像
                CircleImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
                c_2.e(mContext)
                        .a(item.t.getAvatar())
                        .a(new f_2().a(R.drawable.img_defult)
                                .a(com.bumptech.glide.load.n.j.a))
                        .a(ivUserIcon);
                helper.setText(R.id.tv_user_name, item.t.getUserName())
                        .setText(R.id.tv_content, item.t.getPostContent())
                        .setText(R.id.tv_collected_num, item.t.getCollectionCount())
                        .setText(R.id.tv_comment_num, item.t.getCommentCount());
                //加载圆角图片
                YLCircleImageView yvLongPic = helper.getView(R.id.iv_long_pic);
                // Needs at least one URL in getImageUrls(), since get(0) throws on an empty list.
                // The cast also requires item.t to be a CommonPostsBean.
                c_2.e(mContext)
                        .a((String) ((CommonPostsBean) item.t).getImageUrls().get(0))
                        .a(new f_2().a(R.drawable.img_defult)
                                .a(com.bumptech.glide.load.n.j.a)
                                .a(new GlideRoundTransform(mContext, 6)))
                        .a(yvLongPic);
                break;
            case 2://两张图
                //加载圆形头像
                CircleImageView ivUser = helper.getView(R.id.iv_user_icon);
                c_2.e(mContext)
                        .a(item.t.getAvatar())
                        .a(new f_2().a(R.drawable.img_defult)
                                .a(com.bumptech.glide.load.n.j.a))
                        .a(ivUser);
                helper.setText(R.id.tv_user_name, item.t.getUserName())
                        .setText(R.id.tv_content, item.t.getPostContent())
                        .setText(R.id.tv_collected_num, item.t.getCollectionCount())
                        .setText(R.id.tv_comment_num, item.t.getCommentCount());
                //加载圆角图片
                YLCircleImageView ivOnePic = helper.getView(R.id.iv_one_pic);
                c_2.e(mContext)
                        .a((String) ((CommonPostsBean) item.t).getImageUrls().get(0))
                        .a(new f_2()
                                .a(com.bumptech.glide.load.n.j.a)
                                .a(new GlideRoundTransform(mContext, 6)))
                        .a(ivOnePic);
                //加载圆角图片
                YLCircleImageView ivPicPic = helper.getView(R.id.iv_tow_pic);
                // A two-picture post needs at least two URLs, or get(1) throws.
                c_2.e(mContext)
                        .a((String) ((CommonPostsBean) item.t).getImageUrls().get(1))
                        .a(new f_2()
                                .a(com.bumptech.glide.load.n.j.a)
                                .a(new GlideRoundTransform(mContext, 6)))
                        .a(ivPicPic);
                break;
            case 3://三张图
                //加载圆形头像
                CircleImageView ivUser1 = helper.getView(R.id.iv_user_icon);
                c_2.e(mContext)
                        .a(item.t.getAvatar())
                        .a(new f_2().a(com.bumptech.glide.load.n.j.a))
                        .a(ivUser1);
                helper.setText(R.id.tv_user_name, item.t.getUserName())
                        .setText(R.id.tv_content, item.t.getPostContent())
                        .setText(R.id.tv_collected_num, item.t.getCollectionCount())
                        .setText(R.id.tv_comment_num, item.t.getCommentCount());
                //加载圆角图片
                YLCircleImageView ivOnePic1 = helper.getView(R.id.iv_one_pic);
                c_2.e(mContext)
                        .a((String) ((CommonPostsBean) item.t).getImageUrls().get(0))
                        .a(new f_2()
                                .a(R.drawable.img_defult)
                                .a(com.bumptech.glide.load.n.j.a)
                                .a(new GlideRoundTransform(mContext, 6)))
                        .a(ivOnePic1);
                //加载圆角图片
                YLCircleImageView ivPicPic1 = helper.getView(R.id.iv_tow_pic);
                c_2.e(mContext)
                        .a((String) ((CommonPostsBean) item.t).getImageUrls().get(1))
                        .a(new f_2()
                                .b(R.drawable.img_defult)
                                .a(R.drawable.img_defult)
                                .a(com.bumptech.glide.load.n.j.a)
                                .a(new GlideRoundTransform(mContext, 6)))
                        .a(ivPicPic1);
                YLCircleImageView ivThreePic1 = helper.getView(R.id.iv_three_pic);
                // A three-picture post needs at least three URLs, or get(2) throws.
                c_2.e(mContext)
                        .a((String) ((CommonPostsBean) item.t).getImageUrls().get(2))
                        .a(new f_2()
                                .a(R.drawable.img_defult)
                                .b(R.drawable.img_defult)
                                .a(com.bumptech.glide.load.n.j.a)
                                .a(new GlideRoundTransform(mContext, 6)))
                        .a(ivThreePic1);
                break;
            default:
                break;
        }

    }
}
