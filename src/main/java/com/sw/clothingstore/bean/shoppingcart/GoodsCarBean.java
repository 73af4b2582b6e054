/*
 * Groups cart items under one factory: factory id and name, an order id, a check flag and a list
 * of CommodityDTOSBean items. It has the same fields as ShoppingCarBean.DataBean but is
 * Serializable rather than Cloneable. The list is stored and returned by reference, so changes
 * made through getCommodityDTOS affect this bean.
 */
package com.sw.clothingstore.bean.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class GoodsCarBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String factoryId;
    private String factoryName;
    /**
     * Defaults to false and is separate from each item's isChecked flag; nothing here keeps the
     * two in step.
     */
    private boolean isCheck;
    private String orderId;
    private List<CommodityDTOSBean> commodityDTOS;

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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<CommodityDTOSBean> getCommodityDTOS() {
        return commodityDTOS;
    }

    public void setCommodityDTOS(List<CommodityDTOSBean> commodityDTOS) {
        this.commodityDTOS = commodityDTOS;
    }

}
