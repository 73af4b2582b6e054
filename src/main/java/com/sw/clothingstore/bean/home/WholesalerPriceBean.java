/*
 * Stores one discount price entry as four strings with plain accessors, with no checks or
 * conversions.
 */
package com.sw.clothingstore.bean.home;

import com.sw.clothingstore.base.BaseBean;

public class WholesalerPriceBean extends BaseBean {
    String commodityDiscountCommodityId;
    String commodityDiscountPrice;
    /**
     * The counts are strings, so compare them only after Integer.parseInt: as text "10" sorts
     * before "9", and parsing an empty or non-numeric value throws NumberFormatException.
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
