/*
 * Describes an order as four strings (creation time, order id, shipping address, status) plus a
 * list of OrderCommodityBean items. The nested FactoryDTOSBean and its nested CommodityDTOSBean
 * form a separate factory-to-items shape with a double total, and are not what the order's own
 * list holds. The names FactoryDTOSBean, CommodityDTOSBean and OrderBean also exist in the
 * com.sw.clothingstore.bean.order package as Parcelable classes with more fields, so the import
 * decides which one a caller gets.
 */
package com.sw.clothingstore.bean.mine;

import com.sw.clothingstore.base.BaseBean;
import com.sw.clothingstore.bean.shoppingcart.OrderCommodityBean;

import java.util.List;

public class OrderBean extends BaseBean {
    /**
     * All four header fields are plain text, so no date parsing or status validation happens in
     * this class; callers compare status as a string.
     */
    private String createTime;
    private String orderId;
    private String shippingAddress;
    private String status;

    /**
     * Stays null until setFactoryDTOS is called, and getFactoryDTOS returns this same reference
     * rather than a copy, so edits through the getter change the order.
     */
    private List<OrderCommodityBean> factoryDTOS;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OrderCommodityBean> getFactoryDTOS() {
        return factoryDTOS;
    }

    public void setFactoryDTOS(List<OrderCommodityBean> factoryDTOS) {
        this.factoryDTOS = factoryDTOS;
    }

    /**
     * Static so it can be created without an enclosing OrderBean; unlike its namesake in the order
     * package it cannot be written to a Parcel.
     */
    public static class FactoryDTOSBean {
        /**
         * amount : 合计
         * commodityDTOS : [{"commodityCount":"购买的数量","commodityId":"商品id","commodityImage":"商品图片","commodityName":"商品名","commodityParameterId":"商品参数Id","commoditySize":"商品尺寸","purchasedProductId":"购买商品id","unitPrice":"单价"}]
         * factoryId : 工厂id
         * factoryName : 工厂名
         */

        private double amount;
        private String factoryId;
        private String factoryName;
        /**
         * The double amount sits beside items whose unitPrice is a String, so relating the total
         * to the items needs each price parsed first; nothing here computes or checks that sum.
         */
        private List<CommodityDTOSBean> commodityDTOS;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(String factoryId) {
            this.factoryId = factoryId;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public List<CommodityDTOSBean> getCommodityDTOS() {
            return commodityDTOS;
        }

        public void setCommodityDTOS(List<CommodityDTOSBean> commodityDTOS) {
            this.commodityDTOS = commodityDTOS;
        }

        /**
         * Unlike the order package's CommodityDTOSBean, this one has no commodityColor or
         * statusComment field and no parcel support.
         */
        public static class CommodityDTOSBean {
            /**
             * commodityCount : 购买的数量
             * commodityId : 商品id
             * commodityImage : 商品图片
             * commodityName : 商品名
             * commodityParameterId : 商品参数Id
             * commoditySize : 商品尺寸
             * purchasedProductId : 购买商品id
             * unitPrice : 单价
             */

            private int commodityCount;
            private String commodityId;
            private String commodityImage;
            private String commodityName;
            private String commodityParameterId;
            private String commoditySize;
            private String purchasedProductId;
            /**
             * unitPrice is text while commodityCount is an int, so a line total needs a parse
             * first: a count of 2 at "20.5" becomes 2 * Double.parseDouble("20.5") = 41.0.
             */
            private String unitPrice;

            public int getCommodityCount() {
                return commodityCount;
            }

            public void setCommodityCount(int commodityCount) {
                this.commodityCount = commodityCount;
            }

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public String getCommodityImage() {
                return commodityImage;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommodityParameterId() {
                return commodityParameterId;
            }

            public void setCommodityParameterId(String commodityParameterId) {
                this.commodityParameterId = commodityParameterId;
            }

            public String getCommoditySize() {
                return commoditySize;
            }

            public void setCommoditySize(String commoditySize) {
                this.commoditySize = commoditySize;
            }

            public String getPurchasedProductId() {
                return purchasedProductId;
            }

            public void setPurchasedProductId(String purchasedProductId) {
                this.purchasedProductId = purchasedProductId;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }
}
