/*
 * Holds one purchased line of an order as plain strings: item name, colour, size, count, image,
 * line total and a purchased-product id. Every field has a matching getter and setter with no
 * conversion or checks. Numeric values such as count and totalAmount therefore arrive and leave as
 * text, and any arithmetic on them must parse them first. Each field stays null until its setter
 * is called.
 */
package com.sw.clothingstore.bean.order.shopping;

/**
 * 次订单所购买的商品数据
 */

public class OrderPurchasedListBean {

    private String commodityColor;//颜色
    private String commodityName;//商品名称
    private String commoditySize;//尺寸
    /**
     * Quantity as text, for example "2"; nothing here checks that it holds a number.
     */
    private String count;//数量
    private String defaultImage;//图片
    private String purchasedProductId;
    /**
     * Line total as text, set on its own, so nothing here keeps it equal to count times a unit
     * price.
     */
    private String totalAmount;//合计金额

    public String getCommodityColor() {
        return commodityColor;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommoditySize() {
        return commoditySize;
    }

    public String getCount() {
        return count;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getPurchasedProductId() {
        return purchasedProductId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCommodityColor(String commodityColor) {
        this.commodityColor = commodityColor;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommoditySize(String commoditySize) {
        this.commoditySize = commoditySize;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setPurchasedProductId(String purchasedProductId) {
        this.purchasedProductId = purchasedProductId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
