package com.sw.clothingstore.bean.order.shopping;

import com.sw.clothingstore.bean.order.LogisticBean;

import java.util.List;

/**
 * One order of the shop, as its seller sees it (smallProgramOrder/selectMyShopOrder and the order
 * detail). status is a Constant.SellerTypeOrder type.
 */
public class ShoppingOrderInfoBean {

    private String orderId;
    private String status;
    /**
     * The buyer; the refund and return answers name it.
     */
    private String userId;
    private String userName;
    private String totalPrice;
    private String createTime;
    private String receiverName;
    private String receiverMobile;
    private String address;
    /**
     * The buyer's refund reason, empty when there is no refund.
     */
    private String reason;
    private LogisticBean logistics;
    private List<OrderPurchasedListBean> orderPurchasedList;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getAddress() {
        return address;
    }

    public String getReason() {
        return reason;
    }

    public LogisticBean getLogistics() {
        return logistics;
    }

    public List<OrderPurchasedListBean> getOrderPurchasedList() {
        return orderPurchasedList;
    }
}
