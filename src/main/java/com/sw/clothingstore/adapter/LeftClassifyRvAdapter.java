/*
 * A plain RecyclerView adapter for a list of category names, with its own click callback and a
 * single selected index. setData copies the names into its own list and rebinds all rows.
 * setSelection stores the index and rebinds, so only that row's label is marked selected.
 * getPosition returns the name at that index.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sw.clothingstore.R;
import com.sw.clothingstore.holder.LeftClassifyHolder;

import java.util.ArrayList;
import java.util.List;

public class LeftClassifyRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> mData;
    private Context mContext;
    /**
     * -1 means nothing is selected, so no row is marked until setSelection is called.
     */
    private int selected = -1;

    public LeftClassifyRvAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * The given list is copied, not kept, so later changes to it do not reach the adapter until
     * setData is called again.
     */
    public void setData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public String getPosition() {
        return mData.get(selected);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final LeftClassifyHolder leftClassifyHolder = (LeftClassifyHolder) viewHolder;
        leftClassifyHolder.mTvLeftClassify.setText(mData.get(position));
        if (selected == position) {
            leftClassifyHolder.mTvLeftClassify.setSelected(true);
        } else {
            leftClassifyHolder.mTvLeftClassify.setSelected(false);
        }
        // The listener is read at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are bound again. The handler passes the position captured at
        // that bind.
        if (mOnItemClickListener != null) {
            leftClassifyHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(leftClassifyHolder.itemView, position);
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_left_classify, viewGroup, false);
        return new LeftClassifyHolder(view);
    }

    /**
     * item的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 选中的position
     */
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

}
