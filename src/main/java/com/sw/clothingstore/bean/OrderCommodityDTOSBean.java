/*
 * Ties one commodity id to a list of parameter entries, each pairing a parameter id with a count;
 * the nested class is static, so entries need no outer instance.
 */
package com.sw.clothingstore.bean;

import java.util.List;

public class OrderCommodityDTOSBean {

    private String commodityId;
    private List<CommodityParameterDTOSBean> commodityParameterDTOS;

    public String getCommodityId() {
        return commodityId;
    }

    public List<CommodityParameterDTOSBean> getCommodityParameterDTOS() {
        return commodityParameterDTOS;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list, or to the one the getter
     * returns, show up in this bean; null until set.
     */
    public void setCommodityParameterDTOS(List<CommodityParameterDTOSBean> commodityParameterDTOS) {
        this.commodityParameterDTOS = commodityParameterDTOS;
    }

    public static class CommodityParameterDTOSBean {

        private int commodityCount;
        private String commodityParameterId;

        public int getCommodityCount() {
            return commodityCount;
        }

        public String getCommodityParameterId() {
            return commodityParameterId;
        }

        public void setCommodityCount(int commodityCount) {
            this.commodityCount = commodityCount;
        }

        public void setCommodityParameterId(String commodityParameterId) {
            this.commodityParameterId = commodityParameterId;
        }
    }
}
