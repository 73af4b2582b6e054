/*
 * Binds the comments on a post: a circular avatar loaded through Glide with full disk caching,
 * name, content, like count, time, and a like icon whose selected state follows isLike. Below each
 * comment, a reply summary line gives the reply owner's name and reply count, with both parts
 * coloured; it is hidden when the count is "0". Reply and like taps go to the child-click listener
 * through ids registered at the end of convert.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.CommentPostsBean;
import com.sw.clothingstore.utils.GlideCircleTransform;

import java.util.List;

public class PostCommentAdapter extends BaseQuickAdapter<CommentPostsBean, BaseViewHolder> {
    String commentPeopleNum;

    /**
     * The context is assigned here so the constructor can read a string resource from it straight
     * away.
     */
    public PostCommentAdapter(Context mContext, int layoutResId, @Nullable List<CommentPostsBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        commentPeopleNum = this.mContext.getResources().getString(R.string.comment_people_num);
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating with a null parent means the parent's layout params don't shape the item's
        // root view.
        return super.getItemView(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPostsBean item) {
        ImageView avatar = helper.getView(R.id.iv_user_icon);
        LinearLayout ly_reply = helper.getView(R.id.ll_reply);
        Glide.with(mContext).load(item.getAvatar())
                .apply(  new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(new GlideCircleTransform(mContext)))
                .into(avatar);


        TextView tv_reply_num = helper.getView(R.id.tv_reply_num);
        // The count is compared as text, so only exactly "0" hides the reply area.
        if ("0".equals(item.getComments().getCount())) {
            ly_reply.setVisibility(View.GONE);
        } else {
            ly_reply.setVisibility(View.VISIBLE);
        }

        Html.fromHtml(commentPeopleNum);
        // Built as owner name, two fixed characters, one fixed character, the count, then three
        // fixed characters.
        SpannableString spStr = new SpannableString(item.getComments().getOwnerName()+"等人共"+item.getComments().getCount()+"条回复");

        ForegroundColorSpan fcsName = new ForegroundColorSpan(Color.parseColor("#F9B514"));
        // The first span covers only the owner name; a 3-character name gives the range 0 to 3.
        spStr.setSpan(fcsName, 0, item.getComments().getOwnerName().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan fcsCount = new ForegroundColorSpan(Color.parseColor("#F9B514"));
        // Example: with a 3-character name and count "12", the span starts at 3 + 2 = 5 and runs 1
        // + 2 + 3 = 6 characters to 11, the end of the text.
        spStr.setSpan(fcsCount, (item.getComments().getOwnerName()+"等人").length(),
                (item.getComments().getOwnerName()+"等人").length() + ("共"+item.getComments().getCount()+"条回复").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_reply_num.setText(spStr);

        ImageView iv_like = helper.getView(R.id.iv_like);
        // The selected state is set both ways because the row view may be recycled from a comment
        // with the opposite state.
        if (item.isLike()) {
            iv_like.setSelected(true);
        } else {
            iv_like.setSelected(false);
        }
        helper.setText(R.id.tv_user_name, item.getOwnerName())//昵称
                .setText(R.id.tv_comment_content, item.getCommentContent())//评论内容
                .setText(R.id.tv_like_num, item.getLikeCount())//点赞数量
                .setText(R.id.tv_time, item.getCreateTime());//时间


        // Registers both ids so the owner's child-click listener receives reply and like taps.
        helper.addOnClickListener(R.id.iv_reply); //点击评论
        helper.addOnClickListener(R.id.iv_like); //点赞


    }
}
