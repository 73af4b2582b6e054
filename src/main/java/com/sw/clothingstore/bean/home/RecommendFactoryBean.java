/*
 * Holds one recommended factory and its commodities as a standalone BaseBean, outside the home
 * payload. Gson fills commodityDTOList from either of two JSON keys, so this one class reads both
 * payload shapes; the other fields are plain strings with accessors.
 */
package com.sw.clothingstore.bean.home;

import com.google.gson.annotations.SerializedName;

import com.sw.clothingstore.base.BaseBean;

import java.util.List;

public class RecommendFactoryBean extends BaseBean {
    String factoryAvatar;
    String factoryId;
    String factoryName;
    String mainCommodity;
    /**
     * Gson reads either key into this field and writes commodityDTOList back out. If one object
     * holds both keys, the last one parsed wins.
     */
    @SerializedName(value = "commodityDTOList",alternate = "recommendedCommodityDTOS")
    List<FactoryCommodityBean> commodityDTOList;

    public List<FactoryCommodityBean> getCommodityDTOList() {
        return commodityDTOList;
    }

    public String getFactoryAvatar() {
        return factoryAvatar;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getMainCommodity() {
        return mainCommodity;
    }

    public void setCommodityDTOList(List<FactoryCommodityBean> commodityDTOList) {
        this.commodityDTOList = commodityDTOList;
    }

    public void setFactoryAvatar(String factoryAvatar) {
        this.factoryAvatar = factoryAvatar;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setMainCommodity(String mainCommodity) {
        this.mainCommodity = mainCommodity;
    }
}
