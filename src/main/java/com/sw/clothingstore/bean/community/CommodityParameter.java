/*
 * Holds a list of commodity parameter entries, each pairing a count with a parameter id, both kept
 * as strings, and prints the list through toString.
 */
package com.sw.clothingstore.bean.community;

import java.util.List;

public class CommodityParameter {

    /**
     * commodityParameterDTOS : [{"commodityCount":"110","commodityParameterId":"2479504850562658304"}]
     */

    List<CommodityParameterDTOS> commodityParameterDTOS;

    public List<CommodityParameterDTOS> getCommodityParameterDTOS() {
        return commodityParameterDTOS;
    }

    public void setCommodityParameterDTOS(List<CommodityParameterDTOS> commodityParameterDTOS) {
        this.commodityParameterDTOS = commodityParameterDTOS;
    }

    @Override
    public String toString() {
        // Concatenating the list uses the list's own toString; entries do not override toString,
        // so each prints as its class name and hash, and a null list prints as null.
        return "CommodityParameter{" +
                "commodityParameterDTOS:" + commodityParameterDTOS+
                '}';
    }

    /**
     * Both values are strings, so commodityCount must be parsed before any arithmetic, and an
     * unset value is null.
     */
    public static class CommodityParameterDTOS {
        /**
         * commodityCount : 110
         * commodityParameterId : 2479504850562658304
         */
        String commodityCount;
        String commodityParameterId;

        public String getCommodityCount() {
            return commodityCount;
        }

        public String getCommodityParameterId() {
            return commodityParameterId;
        }

        public void setCommodityCount(String commodityCount) {
            this.commodityCount = commodityCount;
        }

        public void setCommodityParameterId(String commodityParameterId) {
            this.commodityParameterId = commodityParameterId;
        }
    }
}
