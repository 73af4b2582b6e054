/*
 * Groups a factory's commodities under model names. The reply's data list holds one DataBean per
 * model, and each DataBean holds that model's commodities as FactoryModelGoodsBean entries. All
 * values are strings with getters only, so price and batch quantity need parsing before
 * arithmetic.
 */
package com.sw.clothingstore.bean;

import java.util.List;

/**
 * The whole reply of factory/findFactoryCommodityModels: the factory's models, each with its
 * commodities.
 */
public class FactoryClassifyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String modelName;
        private List<FactoryModelGoodsBean> factoryModelGoods;

        public String getModelName() {
            return modelName;
        }

        public List<FactoryModelGoodsBean> getFactoryModelGoods() {
            return factoryModelGoods;
        }

        /**
         * A commodity inside one model. Its image field is defaultImage, not commodityImage as in
         * FactoryAllBean, so the two commodity types cannot stand in for each other.
         */
        public static class FactoryModelGoodsBean {
            private String commodityId;
            private String commodityName;
            private String defaultImage;
            private String commodityPrice;
            /**
             * The minimum batch quantity.
             */
            private String batchNumber;

            public String getCommodityId() {
                return commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getDefaultImage() {
                return defaultImage;
            }

            public String getCommodityPrice() {
                return commodityPrice;
            }

            public String getBatchNumber() {
                return batchNumber;
            }
        }
    }
}
