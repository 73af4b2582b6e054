/*
 * Drives a RecyclerView from one list of items and one row layout. onCreateViewHolder inflates
 * each row, and onBindViewHolder ties the whole-row, long-press and per-child click listeners to
 * that row's item and position before passing the row to the subclass's convert. The list,
 * replaced by update or extended by addList, is the only source for getItemCount. update, addList
 * and every add...Listener method call notifyDataSetChanged, so visible rows are bound again with
 * the new data or listeners.
 */
package com.sw.clothingstore.ui.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one item layout. Subclasses fill a row in convert; the list is set
 * with update and extended with addList.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RViewHolder> {

    protected Context mContext;
    private int mLayoutId;
    /**
     * Owned by the adapter: update always swaps in a fresh list, and addList appends to this one.
     */
    private List<T> mList = new ArrayList<>();
    private boolean mIgnoreParent;
    private RecyclerViewItemClickListener<T> mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    /**
     * Maps a child view id to its listener; registering the same id again replaces the earlier
     * listener.
     */
    private SparseArray<RecyclerViewItemViewClickListener<T>> mItemViewClickListeners = new SparseArray<>();

    public CommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /**
     * true inflates the rows without the RecyclerView as parent, so the layout params of the
     * item's root are dropped.
     */
    public void IgnoreParent(boolean isIgnoreParent) {
        this.mIgnoreParent = isIgnoreParent;
    }

    protected View inflateItem(int layoutId, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // adds the view itself; with a null parent the root's layout params are not applied.
        return LayoutInflater.from(mContext).inflate(layoutId, mIgnoreParent ? null : parent, false);
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RViewHolder(inflateItem(mLayoutId, parent));
    }

    @Override
    public void onBindViewHolder(RViewHolder holder, int position) {
        // A position past the list (an extra cell a subclass adds) gets a null item.
        final T item = position < mList.size() ? mList.get(position) : null;
        // Listeners are set again on every bind, not once per holder, because each lambda captures
        // this bind's item and position; a recycled holder would otherwise report the row it
        // showed before.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mItemClickListener.itemClick(item, position));
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                mItemLongClickListener.onItemLongClick(v, position);
                return true;
            });
        }
        // A registered id that is absent from this layout gives a null view from findViewById and
        // is skipped.
        for (int i = 0; i < mItemViewClickListeners.size(); i++) {
            View child = holder.getView(mItemViewClickListeners.keyAt(i));
            final RecyclerViewItemViewClickListener<T> listener = mItemViewClickListeners.valueAt(i);
            if (child != null) {
                child.setOnClickListener(v -> listener.clickListener(item, position));
            }
        }
        // convert runs after the listeners are wired, so a subclass can replace any click listener
        // set above.
        convert(holder, position, item, mList);
    }

    @Override
    public int getItemCount() {
        // Counts only the list; positions past it reach onBindViewHolder only if a subclass
        // returns a larger count.
        return mList.size();
    }

    protected abstract void convert(RViewHolder holder, int position, T item, List<T> list);

    /**
     * Replaces the rows with a copy of the given list; null empties it.
     */
    public void update(List<T> list) {
        // Because the list is copied, later changes to the caller's list do not reach the adapter
        // until update is called again.
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (list != null) {
            // Appends to the adapter's own copy, so the caller's list is left untouched; a null
            // list still rebinds.
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        // This is the live list, not a copy: changes made through it are not shown until a notify
        // call.
        return mList;
    }

    public void addItemClickListener(RecyclerViewItemClickListener<T> listener) {
        this.mItemClickListener = listener;
        notifyDataSetChanged();
    }

    public void addItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
        notifyDataSetChanged();
    }

    public void addItemViewClickListener(int viewId, RecyclerViewItemViewClickListener<T> listener) {
        mItemViewClickListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
