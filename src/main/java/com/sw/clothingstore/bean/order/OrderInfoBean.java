/*
 * Bundles logistics details, a list of OrderBean orders and one shipping address into a single
 * holder. It does not implement Parcelable, so Parcel methods that require a Parcelable cannot
 * take it whole, though each OrderBean in its list can be written on its own.
 */
package com.sw.clothingstore.bean.order;

import java.util.List;

public class OrderInfoBean {

    private LogisticBean logistics;

    private List<OrderBean> orderDTOS;
    private ShippingAddressBean shippingAddress;

    public LogisticBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticBean logistics) {
        this.logistics = logistics;
    }

    public List<OrderBean> getOrderDTOS() {
        return orderDTOS;
    }

    public void setOrderDTOS(List<OrderBean> orderDTOS) {
        this.orderDTOS = orderDTOS;
    }

    public ShippingAddressBean getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddressBean shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

}
