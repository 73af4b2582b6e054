package com.sw.clothingstore.bean;

/**
 * The new price of a cart line after its quantity changed, as a decimal string such as "12.50".
 */
public class ShopCarNum2ndPriceBean {

    private String price;

    public String getPrice() {
        return price;
    }
}
