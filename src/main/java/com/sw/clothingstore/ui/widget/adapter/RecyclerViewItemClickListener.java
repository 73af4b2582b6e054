package com.sw.clothingstore.ui.widget.adapter;

/**
 * Click on a whole row of a CommonAdapter: the row's item and its position.
 */
public interface RecyclerViewItemClickListener<T> {
    void itemClick(T item, int position);
}
