/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout; not served here):
 * called when the layout starts refreshing.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
