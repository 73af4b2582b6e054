/*
 * Binds home page community posts: author name, view count, a shortened text, a post type label,
 * the post image and the author avatar. Both images are loaded by Glide with full disk caching and
 * a half-size thumbnail. The post type drives both the label taken from titles and the foreground
 * drawn over the image.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

public class HomeCommunityAdapter extends CommonAdapter<HomeDetailBean.DataBean.HomePagePostsBean> {

    private final String[] titles = new String[]{"精选", "热门", "日常"};

    public HomeCommunityAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    /**
     * setForeground on an ImageView exists only from API level M, hence the annotation.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(RViewHolder holder, int position, HomeDetailBean.DataBean.HomePagePostsBean homePagePostsBean, List<HomeDetailBean.DataBean.HomePagePostsBean> list) {

        // A type from 1 to titles.length picks titles[type - 1], so type 2 shows titles[1]. A type
        // of 0, a negative type or one that is too large shows titles[0].
        holder.setText(R.id.tv_community_author, homePagePostsBean.getCommunityPostAuthorName())
                .setText(R.id.tv_community_read_num, String.format("%1$s人浏览", homePagePostsBean.getBrowseVolume()))
                .setText(R.id.tv_community_brief, getSubString(homePagePostsBean.getContent()))
                .setText(R.id.tv_post_type, homePagePostsBean.getPostType() > 0 && homePagePostsBean.getPostType() <= titles.length ? titles[homePagePostsBean.getPostType() - 1] : titles[0]);

        // thumbnail(0.5f) asks Glide to show a half-size version first while the full image loads.
        RequestBuilder<Drawable> load = Glide.with(mContext).load(homePagePostsBean.getCommunityPostImages())
                .apply(new RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
        load.thumbnail(0.5f);
        load.into(getImageView(holder));

        Glide.with(mContext).load(homePagePostsBean.getCommunityPostAuthorAvatar()).apply(new RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).thumbnail(0.5f).into((ImageView) holder.getView(R.id.cv_community_head));

        int postType = homePagePostsBean.getPostType();
        // Only types 1 to 3 set a foreground. Other types clear the one the reused view already
        // had.
        switch (postType) {
            case 1:
                getImageView(holder).setForeground(mContext.getDrawable(R.drawable.bg_community_orange));
                break;
            case 2:
                getImageView(holder).setForeground(mContext.getDrawable(R.drawable.bg_home_community2));
                break;
            case 3:
                getImageView(holder).setForeground(mContext.getDrawable(R.drawable.bg_home_community1));
                break;
            default:
                getImageView(holder).setForeground(null);
                break;
        }
    }

    /**
     * Looks up the post image view, which is used both for loading and for each foreground change.
     */
    private ImageView getImageView(RViewHolder holder) {
        return (ImageView) holder.getView(R.id.iv_community_img);
    }

    /**
     * Texts of up to 22 characters are kept whole. A 30-character text becomes its first 22
     * characters plus "...", 25 characters in all.
     */
    private String getSubString(String content) {
        if (content.length() <= 22) {
            return content;
        }
        return content.substring(0, 22) + "...";
    }
}
