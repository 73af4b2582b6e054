/*
 * Shows message rows of one kind fixed at construction: type 0 binds community messages, type 2
 * binds system messages, and type 1 binds nothing. The item count comes from the community list
 * for type 0 and from the system list for any other type. The two setters swap in new lists and
 * rebind. Clicks on bound rows report the row position to the listener set with
 * setOnMessageItemClickListener.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.MessageBean;
import com.sw.clothingstore.holder.MessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageNewAdapter extends RecyclerView.Adapter<MessageHolder> {
    private Context mContext;
    /**
     * Chosen once in the constructor and changed by no setter, so one adapter serves one kind of
     * message.
     */
    private int mMessageType;
    private IMessageClickListener mListener;
    //社区成员信息
    private List<MessageBean.DataBean.CommunityMsgBean> mCommunityMsgBeanList = new ArrayList<>();

    //系统消息信息
    private List<MessageBean.DataBean.SystemMsgBean> mSystemMsgBeanList = new ArrayList<>();

    public MessageNewAdapter(Context context, int messageType) {
        mContext = context;
        mMessageType = messageType;
    }

    @Override
    public int getItemCount() {
        if (mMessageType == 0) {
            return mCommunityMsgBeanList.size();
        } else {
            return mSystemMsgBeanList.size();
        }
    }

    /**
     * The given list is stored as it is, not copied. A null list is ignored and the current data
     * is kept.
     */
    public void setCommunityData(List<MessageBean.DataBean.CommunityMsgBean> data) {
        if (data != null) {
            mCommunityMsgBeanList = data;
            notifyDataSetChanged();
        }
    }

    public void setOnMessageItemClickListener(IMessageClickListener listener) {
        mListener = listener;
    }

    /**
     * Follows the same rules as setCommunityData: the list itself is kept and null is ignored.
     */
    public void setSystemMsgData(List<MessageBean.DataBean.SystemMsgBean> data) {
        if (data != null) {
            mSystemMsgBeanList = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder messageHolder, final int position) {
        switch (mMessageType) {
            case 0:
                messageHolder.mMessageIcon.setImageResource(R.drawable.ic_message_community);
                if (mCommunityMsgBeanList != null) { //刷新数据内容
                    MessageBean.DataBean.CommunityMsgBean communityMsgBean = mCommunityMsgBeanList.get(position);

                    if (communityMsgBean != null) {
                        messageHolder.mTvMessageName.setText(communityMsgBean.getContent());
                        messageHolder.mTvMessageTime.setText(communityMsgBean.getCreateTime());
                    }
                }
                // The listener is looked up at click time, so one set after binding still gets
                // clicks. The position reported is the one captured at this bind.
                messageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onClick(position);
                        }
                    }
                });
                break;
            // Type 1 rows keep their views unchanged and get no click handler from this method.
            case 1: //客服消息
                break;
            case 2://系统消息
                messageHolder.mMessageIcon.setImageResource(R.drawable.ic_message_system);
                if (mSystemMsgBeanList != null) { //刷新数据内容
                    MessageBean.DataBean.SystemMsgBean systemMsgBean = mSystemMsgBeanList.get(position);
                    if (systemMsgBean != null) {
                        messageHolder.mTvMessageName.setText(systemMsgBean.getContent());
                        messageHolder.mTvMessageTime.setText(systemMsgBean.getCreateTime());
                    }
                }
                messageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onClick(position);
                        }
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every message kind uses the same item_message layout; the view type is not used.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_message, viewGroup, false);
        return new MessageHolder(itemView);
    }

    public interface IMessageClickListener {
        void onClick(int position);
    }
}
