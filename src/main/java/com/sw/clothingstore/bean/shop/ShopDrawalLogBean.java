/*
 * Describes one withdrawal-log entry for a shop: amount, type, message, shop id, token, creation
 * and update times and a numeric id. getColorId is the only logic. It compares the type string
 * with "0" and swaps two colour resources depending on whether the caller is the income list. The
 * same record can thus be coloured differently on two screens.
 */
package com.sw.clothingstore.bean.shop;

import com.sw.clothingstore.R;

/**
 * 提现记录bean
 */
public class ShopDrawalLogBean {

    private String createTime; //申请时间
    private String message;
    private String money;       //币值
    private String shopId;
    private String token;
    private String type;
    private String updateTime;
    /**
     * Primitive int, so it reads 0 until setWithdrawalId is called.
     */
    private int withdrawalId;

    /**
     * With type "0" the income view gets R.color.color_FFF9B514 and the other view gets
     * R.color.color_333333; any other type gets the opposite pair. Comparing as
     * "0".equals(getType()) means a null type never throws and falls into the non-"0" branch.
     */
    public int getColorId(boolean isIncomeFragment){
        if(isIncomeFragment){
            return "0".equals(getType())?R.color.color_FFF9B514:R.color.color_333333;
        }else {
            return "0".equals(getType())?R.color.color_333333:R.color.color_FFF9B514;
        }

    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessage() {
        return message;
    }

    public String getMoney() {
        return money;
    }

    public String getShopId() {
        return shopId;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getWithdrawalId() {
        return withdrawalId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWithdrawalId(int withdrawalId) {
        this.withdrawalId = withdrawalId;
    }
}
