/*
 * Binds one comment reply per row: a circular avatar loaded with Glide, the owner name, time and
 * content text, a like icon whose selected state follows the item's like flag, and the like count.
 * The like icon is registered as a child click, so the host's child-click listener gets those taps
 * rather than a row click.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.CommentReplyBean;
import com.sw.clothingstore.utils.GlideCircleTransform;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<CommentReplyBean.ListBean, BaseViewHolder> {

    public ReplyAdapter(Context mContext, int item_reply, @Nullable List<CommentReplyBean.ListBean> replyBeans) {
        super(item_reply, replyBeans);
        // Stored for convert, which needs it for Glide.with and for building the circle transform.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holper, CommentReplyBean.ListBean item) {
        ImageView imageView = holper.getView(R.id.iv_user_icon);
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().transform(new GlideCircleTransform(mContext))).into(imageView);
        holper.setText(R.id.tv_user_name, item.getOwnerName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getCommentContent())
                .addOnClickListener(R.id.iv_like);
        // Both branches set the state explicitly because holders are recycled; setting only the
        // true case would leave a liked icon on a reused row that is not liked.
        if (item.isLike()) {
            holper.getView(R.id.iv_like).setSelected(true);
        }else {
            holper.getView(R.id.iv_like).setSelected(false);
        }
        holper.setText(R.id.tv_like_num, item.getLikeCount());
    }

}
