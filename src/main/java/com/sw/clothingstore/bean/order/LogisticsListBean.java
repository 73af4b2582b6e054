package com.sw.clothingstore.bean.order;

import java.util.List;

/**
 * The tracking of an order (order/logisticsAll): express company, tracking number and every
 * logistics line.
 */
public class LogisticsListBean {

    private String company;
    private String numbers;
    private List<ListBean> list;

    public String getCompany() {
        return company;
    }

    public String getNumbers() {
        return numbers;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One logistics line. */
    public static class ListBean extends LogisticBean {
    }
}
