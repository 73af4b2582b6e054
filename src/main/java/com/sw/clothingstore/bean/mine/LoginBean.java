/*
 * Holds three strings, a shop id, a shop type and a token, each with a getter and setter. The
 * fields are package-private, so other classes in this package can also read and write them
 * directly.
 */
package com.sw.clothingstore.bean.mine;

import com.sw.clothingstore.base.BaseBean;

public class LoginBean extends BaseBean {

    String shop_id;
    String shop_type;
    String token;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
