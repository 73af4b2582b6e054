package com.sw.clothingstore.bean.community;

import com.chad.library.a.a.g.b_2;
import com.chad.library.a.a.g.c_2;
import com.sw.clothingstore.bean.SearchPostBean;

/**
 * The only constructor sets itemType, so unlike the other multiple items there is no header item
 * with itemType 0.
 */
public class SearchPostMultipleItem extends c_2<SearchPostBean.DataBean> implements b_2 {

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
