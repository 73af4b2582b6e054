/*
 * Describes one wholesale discount tier: a discount price for a commodity that applies between a
 * minimum and a maximum count, all held as strings.
 */
package com.sw.clothingstore.bean.home;

import com.sw.clothingstore.base.BaseBean;

public class CommodityWholesaleBean extends BaseBean {

    String commodityDiscountCommodityId;
    /**
     * The price is text, for example "12.50", and must be parsed before any arithmetic.
     */
    String commodityDiscountPrice;
    /**
     * Counts are text, so compare them only after parsing, because as strings "10" sorts before
     * "9".
     */
    String maxCount;
    String minCount;

    public String getCommodityDiscountCommodityId() {
        return commodityDiscountCommodityId;
    }

    public String getCommodityDiscountPrice() {
        return commodityDiscountPrice;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public String getMinCount() {
        return minCount;
    }

    public void setCommodityDiscountCommodityId(String commodityDiscountCommodityId) {
        this.commodityDiscountCommodityId = commodityDiscountCommodityId;
    }

    public void setCommodityDiscountPrice(String commodityDiscountPrice) {
        this.commodityDiscountPrice = commodityDiscountPrice;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(String minCount) {
        this.minCount = minCount;
    }
}
