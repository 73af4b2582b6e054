/*
 * Holds one commodity of a factory shop as read-only strings: id, name, image, price and minimum
 * batch quantity. Price and batch quantity stay strings, so a caller must parse them before any
 * arithmetic.
 */
package com.sw.clothingstore.bean;

/**
 * One commodity of a factory shop (factory/searchCommodity).
 */
public class FactoryAllBean {

    private String commodityId;
    private String commodityName;
    private String commodityImage;
    private String commodityPrice;
    /**
     * The minimum batch quantity.
     */
    private String commodityBatchNumber;

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public String getCommodityBatchNumber() {
        return commodityBatchNumber;
    }
}
