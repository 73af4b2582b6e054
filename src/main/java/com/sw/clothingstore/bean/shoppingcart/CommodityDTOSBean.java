/*
 * Carries one cart item: product and parameter ids, name, colour, size, count, unit price, line
 * total and an isChecked selection flag. Prices use BigDecimal so decimal amounts stay exact; the
 * count is an int. GoodsCarBean, ShoppingCarBean.DataBean and OrderCommodityBean each hold a List
 * of these items, and being Serializable lets such a list be serialized along with its holder.
 * Nothing ties totalAmount to price times count, so callers set both.
 */
package com.sw.clothingstore.bean.shoppingcart;

import java.io.Serializable;
import java.math.BigDecimal;

public class CommodityDTOSBean implements Serializable {

    /**
     * A fixed id stops the runtime deriving one from the class shape, so adding a field does not
     * by itself stop older serialized items from being read back.
     */
    private static final long serialVersionUID = 1L;

    private String commodityParemeterColor;
    private String commodityId;
    private String commodityName;
    /**
     * Primitive int, so an item whose count was never set reads 0.
     */
    private int commodityParemeterCount;
    private String commodityParemeterId;
    private String commodityParemeterSize;
    private BigDecimal commodityPrice;
    private String defaultImage;
    private String purchasedProductId;
    private BigDecimal totalAmount;
    /**
     * Defaults to false; the accessors isChecked and setChecked expose it as a property named
     * checked.
     */
    private boolean isChecked;

    /**
     * The accessor names say commodityColor but read and write commodityParemeterColor. Code that
     * maps by field name sees commodityParemeterColor, while code that maps by getters and setters
     * sees commodityColor.
     */
    public String getCommodityColor() {
        return commodityParemeterColor;
    }

    public void setCommodityColor(String commodityParemeterColor) {
        this.commodityParemeterColor = commodityParemeterColor;
    }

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

    public int getCommodityParemeterCount() {
        return commodityParemeterCount;
    }

    public void setCommodityParemeterCount(int commodityParemeterCount) {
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

    public BigDecimal getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(BigDecimal commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getPurchasedProductId() {
        return purchasedProductId;
    }

    public void setPurchasedProductId(String purchasedProductId) {
        this.purchasedProductId = purchasedProductId;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
