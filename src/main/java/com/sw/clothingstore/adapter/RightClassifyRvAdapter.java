/*
 * Lists the categories on the classify screen's right side. Each row shows a type name above a
 * two-column grid driven by its own RightChildClassifyRvAdapter. setData replaces the category
 * list. A model or more click in a nested grid starts ClassifyGoodsActivity. The extras are either
 * "modelId" or "typeId", plus "typeName" taken from the outer row.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.ClassifyBean;
import com.sw.clothingstore.holder.RightSortHolder;
import com.sw.clothingstore.ui.activity.ClassifyGoodsActivity;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RightClassifyRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    //数据
    private List<ClassifyBean.CommodityTypeDTOSBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public RightClassifyRvAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();

    }

    @Override
    public int getItemCount() {
        // One row per category; the nested grids hold the models.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RightSortHolder rightSortHolder = (RightSortHolder) holder;
        // A fresh child adapter is built on every bind, so a recycled row's grid is rebuilt from
        // the newly bound category's data.
        RightChildClassifyRvAdapter rightChildClassifyRvAdapter = new RightChildClassifyRvAdapter(mContext);
        rightSortHolder.mTvRightTitle.setText(mData.get(position).getTypeName());
        rightChildClassifyRvAdapter.setData(mData.get(position));
        // Two columns per nested grid.
        rightSortHolder.mRvChild.setLayoutManager(new GridLayoutManager(mContext, 2));
        rightSortHolder.mRvChild.setAdapter(rightChildClassifyRvAdapter);
        rightChildClassifyRvAdapter.setOnItemClickListener(new RightChildClassifyRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String modelId, int position1) {
                Intent intent = new Intent(mContext, ClassifyGoodsActivity.class);
                intent.putExtra("modelId", modelId);
                // position is the outer row's index captured at bind, while position1 is the index
                // inside the grid, so the type name always comes from the category that owns the
                // clicked model.
                intent.putExtra("typeName", mData.get(position).getTypeName());
                mContext.startActivity(intent);
            }

            @Override
            public void onItemMoreClick(View view, String typeId, int position1) {
                Intent intent = new Intent(mContext, ClassifyGoodsActivity.class);
                // The more cell passes its category's type id, so the goods screen receives a type
                // instead of a model.
                intent.putExtra("typeId", typeId);
                intent.putExtra("typeName", mData.get(position).getTypeName());
                mContext.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_right_classify, parent, false);
        RightSortHolder rightSortHolder = new RightSortHolder(view);
        // The spacing decoration is added once per holder at creation; adding it in
        // onBindViewHolder would stack another offset on each rebind.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(30, 30);
        rightSortHolder.mRvChild.addItemDecoration(spacesItemDecoration);
        return rightSortHolder;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not show up; the argument must be non-null.
     */
    public void setData(List<ClassifyBean.CommodityTypeDTOSBean> list) {
        this.mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
