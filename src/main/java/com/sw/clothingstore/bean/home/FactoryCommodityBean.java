/*
 * Describes one commodity in a factory listing by batch number, id, image URL, name and price,
 * each a string that is set and returned unchanged.
 */
package com.sw.clothingstore.bean.home;

import com.sw.clothingstore.base.BaseBean;

public class FactoryCommodityBean extends BaseBean {
    String batchNumber;
    String commodityId;
    String commodityImageUrl;
    String commodityName;
    /**
     * The price is a string here but a double in CommodityBean, so moving a price between them
     * needs parsing, as in Double.parseDouble("19.9"), which throws NumberFormatException on text
     * that is not a number.
     */
    String commodityPrice;

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityImageUrl() {
        return commodityImageUrl;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityImageUrl(String commodityImageUrl) {
        this.commodityImageUrl = commodityImageUrl;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }
}
