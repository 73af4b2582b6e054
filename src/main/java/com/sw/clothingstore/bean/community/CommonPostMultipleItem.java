package com.sw.clothingstore.bean.community;

import com.chad.library.a.a.g.b_2;
import com.chad.library.a.a.g.c_2;

public class CommonPostMultipleItem  extends c_2<CommonPostsBean> implements b_2 {

    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    private int itemType;

    /**
     * Header items keep itemType at 0, outside the ONE, TWO and THREE values.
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
