/*
 * Generic base holder that forwards every row click to an RvListener as the clicked view's id and
 * the adapter position. Subclasses fill the row in bindHolder.
 */
package com.sw.clothingstore.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    protected RvListener mListener;

    public RvHolder(View itemView, int viewType, RvListener listener) {
        super(itemView);

        mListener = listener;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it reflects moves since binding and
                // may be RecyclerView.NO_POSITION (-1) while the row is being removed.
                mListener.onItemClick(v.getId(), getAdapterPosition());
            }
        });
    }

    public abstract void bindHolder(T data, int position);
}
