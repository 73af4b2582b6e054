package com.sw.clothingstore.bean;

import java.util.List;

/**
 * The whole reply of factory/searchCommodity: one page of the shop's commodities in data.
 */
public class FactoryAllGoodsBean {

    private List<FactoryAllBean> data;

    public List<FactoryAllBean> getData() {
        return data;
    }
}
