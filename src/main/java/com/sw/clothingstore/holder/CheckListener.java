/*
 * Callback reporting that the item at a list position became checked or unchecked.
 */
package com.sw.clothingstore.holder;

public interface CheckListener {
    void check(int position, boolean isCheck);
}
