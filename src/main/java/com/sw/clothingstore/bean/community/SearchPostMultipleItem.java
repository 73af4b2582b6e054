/*
 * Wraps one SearchPostBean.DataBean as a list entry that reports the item type given at
 * construction; it has only the data constructor, so instances are never section headers.
 */
package com.sw.clothingstore.bean.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.sw.clothingstore.bean.SearchPostBean;

public class SearchPostMultipleItem extends SectionEntity<SearchPostBean.DataBean> implements MultiItemEntity {

    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    private int itemType;

    public SearchPostMultipleItem(SearchPostBean.DataBean data, int itemType) {
        super(data);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
