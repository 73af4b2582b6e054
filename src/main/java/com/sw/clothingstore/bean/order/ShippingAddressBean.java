/*
 * Holds where an order is delivered: receiver name, mobile number and the full address as one
 * string, each read-only through its getter.
 */
package com.sw.clothingstore.bean.order;

/**
 * Where an order goes: receiver, phone and address.
 */
public class ShippingAddressBean {

    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }
}
