/*
 * Wraps one post from AllPostListMoreBean, or a section header string, as a list entry that also
 * reports an item type to a multi-type list adapter.
 */
package com.sw.clothingstore.bean.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class AllPostMoreMultipleItem extends SectionEntity<AllPostListMoreBean.DataBean.CommonPostsBean> implements MultiItemEntity {

    /**
     * ONE, TWO and THREE are offered as item types, but the data constructor stores any int it is
     * given without checking it against them.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    private int itemType;

    /**
     * The header constructor leaves itemType at 0, which matches none of the constants.
     */
    public AllPostMoreMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public AllPostMoreMultipleItem(AllPostListMoreBean.DataBean.CommonPostsBean data, int itemType) {
        super(data);
        this.itemType = itemType;
    }
}
