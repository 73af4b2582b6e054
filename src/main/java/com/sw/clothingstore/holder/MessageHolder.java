/*
 * Holder for a message row that finds its icon, time and name views by id in the constructor,
 * without ButterKnife.
 */
package com.sw.clothingstore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sw.clothingstore.R;

public class MessageHolder extends RecyclerView.ViewHolder {
    public ImageView mMessageIcon;
    public TextView mTvMessageTime;
    public TextView mTvMessageName;

    public MessageHolder(View view) {
        super(view);

        // findViewById returns null when the id is absent, so these fields can be null and then
        // fail only when first used.
        mMessageIcon = (ImageView) view.findViewById(R.id.iv_message_icon);
        mTvMessageTime = (TextView) view.findViewById(R.id.tv_message_time);
        mTvMessageName = (TextView) view.findViewById(R.id.tv_message_name);
    }
}
