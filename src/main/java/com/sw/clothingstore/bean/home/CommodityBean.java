/*
 * Carries one commodity's listing data, such as ids, names, image URLs, batch numbers, counts and
 * a price, together with three selection flags that belong to no data field. Apart from the price,
 * which is a double, every data value is a string that is stored and returned unchanged, so counts
 * and totals need parsing before use. The flags isSelect, isHead and headSelect start false and
 * change only through their own setters, so callers can set each one independently of the others.
 */
package com.sw.clothingstore.bean.home;

public class CommodityBean {
    /**
     * Most fields are package-private, so classes in this package can read and write them directly
     * without the setters; only engName, parentId and the flags are private.
     */
    String backgroundImg;
    String batchNumber;
    String commodityBatchNumber;
    String commodityId;
    String commodityImageUrl;
    String commodityName;
    /**
     * The Paremeter spelling is part of these field and accessor names, so anything that matches
     * them by text must use it as written.
     */
    String commodityParemeterCount;
    String commodityParemeterId;
    String commodityParemeterSize;
    /**
     * Primitive double, so it reads 0.0 when unset; binary floating point can also show sums such
     * as 0.1 + 0.2 as 0.30000000000000004.
     */
    double commodityPrice;
    private String engName;
    String factoryAddress;
    private String parentId;
    String purchasedProductId;
    String salesVolume;
    String totalAmount;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getCommodityBatchNumber() {
        return commodityBatchNumber;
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

    public String getCommodityParemeterCount() {
        return commodityParemeterCount;
    }

    public String getCommodityParemeterId() {
        return commodityParemeterId;
    }

    public String getCommodityParemeterSize() {
        return commodityParemeterSize;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public String getEngName() {
        return engName;
    }

    public String getFactoryAddress() {
        return factoryAddress;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPurchasedProductId() {
        return purchasedProductId;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCommodityBatchNumber(String commodityBatchNumber) {
        this.commodityBatchNumber = commodityBatchNumber;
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

    public void setCommodityParemeterCount(String commodityParemeterCount) {
        this.commodityParemeterCount = commodityParemeterCount;
    }

    public void setCommodityParemeterId(String commodityParemeterId) {
        this.commodityParemeterId = commodityParemeterId;
    }

    public void setCommodityParemeterSize(String commodityParemeterSize) {
        this.commodityParemeterSize = commodityParemeterSize;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }

    /**
     * Declares two flags in one statement; both default to false, so a newly built bean is neither
     * selected nor marked by isHead.
     */
    private boolean isSelect = false, isHead = false;
    private boolean headSelect = false;

    public boolean isHeadSelect() {
        return headSelect;
    }

    public void setHeadSelect(boolean headSelect) {
        this.headSelect = headSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Setter for the isSelect field; its name drops the is prefix, while the getter keeps it as
     * isSelect().
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setPurchasedProductId(String purchasedProductId) {
        this.purchasedProductId = purchasedProductId;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
