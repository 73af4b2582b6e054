/*
 * Holds a user's token, phone, name, avatar, hxPassWord, shop_id and shop_type, extends BaseBean,
 * and derives one flag from shop_type.
 */
package com.sw.clothingstore.bean;

import com.sw.clothingstore.base.BaseBean;

public class UserInfo extends BaseBean {
    /**
     * Under Java serialization a fixed serialVersionUID lets saved instances stay readable after
     * compatible class changes; changing it makes older saved data fail to load.
     */
    private static final long serialVersionUID = 1L;
    private String token;
    private String phone;
    private String userName;
    private String avatar;
    private String hxPassWord;
    private String shop_id;
    private String shop_type;

    public String getAvatar() {
        return avatar;
    }

    public String getHxPassWord() {
        return hxPassWord;
    }

    public String getPhone() {
        return phone;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_type() {
        return shop_type;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Exact string match: "2" and "2.0" give true, while "2.00", " 2" or null give false; null
     * gives false without an exception because equals is called on the literal.
     */
    public boolean isWholesaler() {
        return "2.0".equals(shop_type) || "2".equals(shop_type);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHxPassWord(String hxPassWord) {
        this.hxPassWord = hxPassWord;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
