/*
 * Entry for a sectioned list: either a header carrying a title, or a wrapped Classify item.
 * getItemType reports the itemType field.
 */
package com.sw.clothingstore.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.sw.clothingstore.bean.Classify;

public class ShoppingRightMultipleItem extends SectionEntity<Classify> implements MultiItemEntity {

    private int itemType;

    /**
     * isHeader marks the entry as a section header; header is its title.
     */
    public ShoppingRightMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShoppingRightMultipleItem(Classify goods) {
        super(goods);

    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
