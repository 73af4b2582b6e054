package com.sw.clothingstore.adapter;

import com.chad.library.a.a.g.b_2;
import com.chad.library.a.a.g.c_2;
import com.sw.clothingstore.bean.Classify;

/**
 * Built either from a header flag with header text, or from a single Classify.
 */
public class ShoppingRightMultipleItem extends c_2<Classify> implements b_2 {

    private int itemType;

    public ShoppingRightMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShoppingRightMultipleItem(Classify goods) {
        super(goods);

    }

    @Override
    public int getItemType() {
        // Returns the stored itemType field.
        return itemType;
    }
}
