/*
 * Carries one order's fields as a plain mutable holder: amounts, receiver contact details, ids and
 * two integer codes, each read and written through a matching getter and setter. Setters store the
 * given value as is, with no parsing, range checks or cross-field checks, so an instance can hold
 * any mix of set and unset fields.
 */
package com.sw.clothingstore.bean;

public class OrderBeanNew {

    /**
     * The cost and amount fields (expressCost, payAmount, serverFee, totalAmount) are text, not
     * numbers, so any sum or comparison must parse them first; nothing here checks that
     * totalAmount matches the other parts.
     */
    private String expressCost;
    private String orderId;
    /**
     * Unset int fields read as 0, unlike the String fields, which read as null, so a caller cannot
     * tell an unset orderStatus from one set to 0.
     */
    private int orderStatus;
    private String payAmount;
    private String receiverAddress;
    private String receiverMobile;
    private String receiverName;
    private String remarks;
    private String serverFee;
    private String shippingAddressId;
    private String shopId;
    private String totalAmount;
    /**
     * Same default rule as orderStatus: reads 0 whether never set or set to 0.
     */
    private int transactionType;
    private String wechatUserId;

    public String getExpressCost() {
        return expressCost;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getServerFee() {
        return serverFee;
    }

    public String getShippingAddressId() {
        return shippingAddressId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public String getWechatUserId() {
        return wechatUserId;
    }

    public void setExpressCost(String expressCost) {
        this.expressCost = expressCost;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServerFee(String serverFee) {
        this.serverFee = serverFee;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }
}
