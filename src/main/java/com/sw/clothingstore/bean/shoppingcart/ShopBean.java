/*
 * One shop's block in the cart: factory id, name, an order id, its ShopCommodityBean items and a
 * selection flag that starts false. Every field is package-private, so classes in this package can
 * read and set them directly as well as through the accessors. The item list is stored and
 * returned by reference.
 */
package com.sw.clothingstore.bean.shoppingcart;

import com.sw.clothingstore.base.BaseBean;

import java.util.List;

/**
 * 一个商家的商品信息
 */
public class ShopBean extends BaseBean {
    String factoryId;//商家id
    String factoryName;//商家名称
    String orderId;//商品的标号
    List<ShopCommodityBean> commodityDTOS;//商品列表
    /**
     * Shop-level selection, kept apart from each item's isSelect; nothing here updates one when
     * the other changes.
     */
    boolean isSelect=false;

    public List<ShopCommodityBean> getCommodityDTOS() {
        return commodityDTOS;
    }

    public void setCommodityDTOS(List<ShopCommodityBean> commodityDTOS) {
        this.commodityDTOS = commodityDTOS;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
