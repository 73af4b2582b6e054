/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout; not served here):
 * called when the layout starts loading more.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {

    void onLoadMore();
}
