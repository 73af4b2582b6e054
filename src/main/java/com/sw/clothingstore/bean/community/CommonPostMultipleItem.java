/*
 * Wraps a standalone CommonPostsBean, or a section header string, as a list entry that exposes the
 * item type set at construction.
 */
package com.sw.clothingstore.bean.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class CommonPostMultipleItem  extends SectionEntity<CommonPostsBean> implements MultiItemEntity {

    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    private int itemType;

    /**
     * Header entries keep itemType at 0, outside the range ONE to THREE.
     */
    public CommonPostMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CommonPostMultipleItem(CommonPostsBean data, int itemType) {
        super(data);
        this.itemType = itemType;
    }
}
