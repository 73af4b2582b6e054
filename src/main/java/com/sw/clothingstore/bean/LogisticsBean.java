package com.sw.clothingstore.bean;

import com.sw.clothingstore.adapter.SingleSelectAdapter;

/**
 * An express company (order/findAllExpress): the name shown and the code sent back.
 */
public class LogisticsBean implements SingleSelectAdapter.SingleSelectBean {

    private String title;
    private String expressCompanyCode;

    @Override
    public String getTitle() {
        return title;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }
}
