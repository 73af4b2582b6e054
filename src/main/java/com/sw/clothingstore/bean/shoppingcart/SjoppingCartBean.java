/*
 * Top-level cart holder: an order id and a list of ShopBean entries, each carrying its
 * ShopCommodityBean items. Both fields are package-private, and the list is stored and returned by
 * reference.
 */
package com.sw.clothingstore.bean.shoppingcart;

import com.sw.clothingstore.base.BaseBean;

import java.util.List;

public class SjoppingCartBean extends BaseBean {
    String orderId;//码
    List<ShopBean> factoryDTOS;//商家列表

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<ShopBean> getFactoryDTOS() {
        return factoryDTOS;
    }

    public void setFactoryDTOS(List<ShopBean> factoryDTOS) {
        this.factoryDTOS = factoryDTOS;
    }

}
