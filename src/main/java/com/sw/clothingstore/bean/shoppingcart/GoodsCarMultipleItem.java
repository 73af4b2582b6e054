/*
 * Tags a cart row as HEADER (0) or GOODS (1) so that a multi-type list adapter can choose a layout
 * through getItemType. Both constructors keep only their type argument.
 */
package com.sw.clothingstore.bean.shoppingcart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsCarMultipleItem implements MultiItemEntity {
    public GoodsCarMultipleItem(String commodityColor, String commodityId, int type) {
        this.itemType=type;
    }
    public final static int HEADER=0;
    public final static int GOODS=1;
    private int itemType;

    public GoodsCarMultipleItem(List<CommodityDTOSBean> commodityDTOS, String factoryName, int type) {
        this.itemType=type;

    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
