/*
 * One factory's share of an order: factory id and name, order id, a BigDecimal total price and the
 * CommodityDTOSBean items, along with anything inherited from BaseBean. totalPrice is stored as
 * given and is never computed from the items, so the caller must set it. The item list is held by
 * reference.
 */
package com.sw.clothingstore.bean.shoppingcart;

import com.sw.clothingstore.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class OrderCommodityBean extends BaseBean {

    private String factoryId;
    private String factoryName;
    private String orderId;
    /**
     * BigDecimal keeps sums exact: adding 0.1 and 0.2 with add gives exactly 0.3, where double
     * would not.
     */
    private BigDecimal totalPrice;

    private List<CommodityDTOSBean> commodityDTOS;


    public List<CommodityDTOSBean> getCommodityDTOS() {
        return commodityDTOS;
    }

    public void setCommodityDTOS(List<CommodityDTOSBean> commodityDTOS) {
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

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

}
