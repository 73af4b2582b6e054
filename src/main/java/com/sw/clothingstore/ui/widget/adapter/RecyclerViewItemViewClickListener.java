package com.sw.clothingstore.ui.widget.adapter;

/**
 * Click on one child view of a CommonAdapter row: the row's item and its position.
 */
public interface RecyclerViewItemViewClickListener<T> {
    void clickListener(T item, int position);
}
