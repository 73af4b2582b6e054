/*
 * One cart item stored as strings: id, name, count, parameter id and size, unit price,
 * purchased-product id and total. Besides this data it carries list-row state in parentId, isHead,
 * headSelect and isSelect. That state starts as null or false and changes only through setters, so
 * the code that builds the rows must fill it in. Count, price and total are text and must be
 * parsed before any arithmetic.
 */
package com.sw.clothingstore.bean.shoppingcart;

import com.sw.clothingstore.base.BaseBean;

/**
 * 商品购物车信息
 */
public class ShopCommodityBean extends BaseBean {
    String commodityId;//商品的id
    String commodityName;//商品的名称
    /**
     * Quantity as text, for example "3"; nothing here converts or validates it.
     */
    String commodityParemeterCount;//商品数量
    String commodityParemeterId;//商品参数id
    String commodityParemeterSize;//商品参数
    String commodityPrice;//商品的价格
    String purchasedProductId;//商品主题id
    /**
     * Stored as given and never derived here from price and count.
     */
    String totalAmount;//所需要的总价格

    private String parentId;
    private boolean isSelect=false;
    /**
     * isHead and headSelect both start false, so a bean counts as an ordinary item row until
     * setHead(true) is called.
     */
    private boolean isHead=false;
    private boolean headSelect = false;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityParemeterCount() {
        return commodityParemeterCount;
    }

    public void setCommodityParemeterCount(String commodityParemeterCount) {
        this.commodityParemeterCount = commodityParemeterCount;
    }

    public String getCommodityParemeterId() {
        return commodityParemeterId;
    }

    public void setCommodityParemeterId(String commodityParemeterId) {
        this.commodityParemeterId = commodityParemeterId;
    }

    public String getCommodityParemeterSize() {
        return commodityParemeterSize;
    }

    public void setCommodityParemeterSize(String commodityParemeterSize) {
        this.commodityParemeterSize = commodityParemeterSize;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getPurchasedProductId() {
        return purchasedProductId;
    }

    public void setPurchasedProductId(String purchasedProductId) {
        this.purchasedProductId = purchasedProductId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public boolean isHeadSelect() { return headSelect;
    }

    public void setHeadSelect(boolean headSelect) {
        this.headSelect = headSelect;
    }

}
