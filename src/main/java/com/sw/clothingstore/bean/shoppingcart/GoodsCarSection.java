/*
 * Builds cart rows for a sectioned list adapter. The first constructor makes a header row with a
 * title, a factory id and a checked flag; the second wraps one CommodityDTOSBean together with its
 * factory id. The shared factory id links item rows to their header, and item rows start with
 * checked set to false.
 */
package com.sw.clothingstore.bean.shoppingcart;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 购物车分组条目，可以是商家header或商品
 */
public class GoodsCarSection extends SectionEntity<CommodityDTOSBean> {
    private String factoryId;
    private boolean checked;

    private static final long serialVersionUID = 1L;

    public GoodsCarSection(boolean isHeader, String header, String factoryId, boolean isChecked) {
        super(isHeader, header);
        this.factoryId = factoryId;
        this.checked = isChecked;
    }

    public GoodsCarSection(CommodityDTOSBean commodityDTOSBean, String factoryId) {
        super(commodityDTOSBean);
        this.factoryId = factoryId;
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public boolean getChecked() {
        return checked;
    }


}
