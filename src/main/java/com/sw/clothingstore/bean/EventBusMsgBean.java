package com.sw.clothingstore.bean;

/**
 * An EventBus message. type names the event ("TYPE_PAY_SUCCESS", "TYPE_REFRESH_ORDER_LIST",
 * "TYPE_REFRESH_ADDRESS", "TYPE_SHOP_CAR_REFRESH", "USER_INFO"); data may carry a payload.
 */
public class EventBusMsgBean {

    private String type;
    private Object data;

    public EventBusMsgBean(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }
}
