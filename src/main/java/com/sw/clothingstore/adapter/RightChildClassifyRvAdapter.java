/*
 * Fills a category's nested grid with one cell per model plus one trailing "more" cell. setData
 * stores the category and its model list. getItemCount reserves one extra position, and
 * getItemViewType maps that last position to TYPE_MORE. onCreateViewHolder inflates the child or
 * more layout for the type, and onBindViewHolder fills the model cells. Click handlers are
 * attached during binding only when a listener is already set. A model click reports its model id,
 * and the more cell reports the category's type id.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.ClassifyBean;
import com.sw.clothingstore.holder.RightClassifyChildHolder;
import com.sw.clothingstore.holder.RightClassifyChildMoreHolder;

import java.util.ArrayList;
import java.util.List;

public class RightChildClassifyRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by setData with the category's own model list; the adapter keeps that list rather
     * than a copy of it.
     */
    private List<ClassifyBean.CommodityTypeDTOSBean.CommodityModelDTOSBean> mData;
    /**
     * Null until setData runs; the more cell's click reads its type id.
     */
    private ClassifyBean.CommodityTypeDTOSBean commodityData;
    private static final int TYPE_CHILD = 0;
    private static final int TYPE_MORE = 1;

    private OnItemClickListener mOnItemClickListener;


    public RightChildClassifyRvAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();

    }

    @Override
    public int getItemCount() {
        // The extra slot is the more cell: with 3 models the count is 4, positions 0 to 2 are
        // models and 3 is the more cell. A null list gives 0.
        return mData == null ? 0 : mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last model, i.e. equal to the list size, is the more
        // cell.
        if (position == mData.size()) {
            return TYPE_MORE;
        } else {
            return TYPE_CHILD;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RightClassifyChildHolder) {
            // Child holders come only from TYPE_CHILD, so the position is always below the size
            // here and mData.get stays in range.
            if (position != mData.size()) {
                RightClassifyChildHolder rightSortHolder = (RightClassifyChildHolder) holder;
                rightSortHolder.mTvChild.setText(mData.get(position).getModelName());
                Glide.with(mContext)
                        .load(mData.get(position).getModelImage())
                        .into(rightSortHolder.mIvChild);
                // The listener is checked at bind time, so a listener set after rows are bound
                // takes effect only when they are bound again.
                if (mOnItemClickListener != null) {
                    //TODO 点击！ 非viewClick
                    rightSortHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the position captured when the row was bound, together with
                            // that model's id.
                            mOnItemClickListener.onItemClick(rightSortHolder.itemView, mData.get(position).getModelId(), position);
                        }
                    });
                }
            }

        }
        else {
            // Any holder that is not a child holder is the more holder, since onCreateViewHolder
            // creates only these two kinds.
            RightClassifyChildMoreHolder rightClassifyChildMoreHolder = (RightClassifyChildMoreHolder) holder;
            if (mOnItemClickListener != null) {
                rightClassifyChildMoreHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemMoreClick(rightClassifyChildMoreHolder.itemView, commodityData.getTypeId(), position);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                if (viewType == TYPE_CHILD) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_right_child_classify, parent, false);
                    return new RightClassifyChildHolder(view);

                } else {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_right_child_classify_more, parent, false);
                    return new RightClassifyChildMoreHolder(view);

                }

    }
    /**
     * The argument must be non-null because its model list is read at once; notifyDataSetChanged
     * redraws every cell, including the more cell.
     */
    public void setData(ClassifyBean.CommodityTypeDTOSBean list) {
        commodityData = list;
        mData = list.getCommodityModelDTOS();
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks from the nested grid: a model cell passes the model id, and the more cell passes
     * the category's type id.
     */
    public interface OnItemClickListener {
         void onItemClick(View view, String modelId, int position);
        void onItemMoreClick(View view, String typeId, int position);
    }
}
