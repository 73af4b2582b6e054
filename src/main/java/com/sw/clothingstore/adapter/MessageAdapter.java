/*
 * Binds message rows for one message category. mType, set through setType, decides which icon
 * every row shows, and no other view of the row is filled here.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.MessageBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 消息模块适配器
 */
public class MessageAdapter extends CommonAdapter<MessageBean> {
    /**
     * Starts at 0, so rows bound before setType show the community icon.
     */
    private int mType = 0;

    public MessageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, MessageBean model, List<MessageBean> mData) {
        ImageView iv_message_icon = (ImageView) holder.getView(R.id.iv_message_icon);
        MessageBean.DataBean data = model.getData();
        //分别为社区，客服，系统消息的icon
        switch (mType) {
            case 0:
                iv_message_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_message_community));
                if (data != null) {
                    List<MessageBean.DataBean.CommunityMsgBean> communityMsg = data.getCommunityMsg();
                }
                break;
            case 1:
                iv_message_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_message_customer_service));
                break;
            case 2:
                iv_message_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_message_system));
                break;
            // Other types leave whatever icon the recycled view held.
            default:
                break;
        }
    }

    /**
     * Only rows bound after this call use the new type; rows already on screen keep their icon
     * until they are bound again.
     */
    public void setType(int currentPager) {
        this.mType = currentPager;
    }
}
