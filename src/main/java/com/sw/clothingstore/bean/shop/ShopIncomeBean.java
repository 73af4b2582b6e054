package com.sw.clothingstore.bean.shop;

/**
 * The shop's income and expenditure in yuan (smallProgramOrder/myShopIncome).
 */
public class ShopIncomeBean {

    private double income;
    private double expenditure;

    public double getIncome() {
        return income;
    }

    public double getExpenditure() {
        return expenditure;
    }
}
