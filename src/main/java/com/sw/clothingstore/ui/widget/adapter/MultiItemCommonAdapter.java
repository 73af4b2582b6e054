package com.sw.clothingstore.ui.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * CommonAdapter with several item layouts: AddItemView registers them with addItem, and viewType
 * gives, per position, the index of the layout to use in the order they were added.
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    private List<Integer> mLayoutIds = new ArrayList<>();

    public MultiItemCommonAdapter(Context context) {
        super(context, 0);
        AddItemView();
    }

    protected abstract void AddItemView();

    protected abstract int viewType(int position);

    protected void addItem(int layoutId) {
        mLayoutIds.add(layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType(position);
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RViewHolder(inflateItem(mLayoutIds.get(viewType), parent));
    }
}
