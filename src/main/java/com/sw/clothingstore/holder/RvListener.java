/*
 * Callback for a row click, given the clicked view's id and its adapter position.
 */
package com.sw.clothingstore.holder;

public interface RvListener {
    void onItemClick(int id, int position);
}
