package com.sw.clothingstore.bean.order;

/**
 * The latest logistics line of an order: what happened and when.
 */
public class LogisticBean {

    private String status;
    private String time;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
