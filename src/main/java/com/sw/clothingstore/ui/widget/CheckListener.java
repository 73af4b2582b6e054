/*
 * Declares one callback, check, that takes an int and a boolean.
 */
package com.sw.clothingstore.ui.widget;

public interface CheckListener {
    void check(int i, boolean b);
}
