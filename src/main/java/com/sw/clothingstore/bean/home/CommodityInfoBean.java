/*
 * Holds a commodity's summary details: id, name, type, introduction, comment price and sales
 * volume as strings, plus lists of images, embedded comments, size parameter records and wholesale
 * price tiers. Fields are package-private and the accessors pass references through unchanged, so
 * code in this package can change the bean without the setters, and an unset list reads as null
 * rather than empty.
 */
package com.sw.clothingstore.bean.home;

import com.sw.clothingstore.base.BaseBean;
import com.sw.clothingstore.bean.community.CommentsBean;

import java.util.List;

public class CommodityInfoBean extends BaseBean {
    /**
     * Each comment entry reuses the DataBean type nested in CommentsBean.
     */
    List<CommentsBean.DataBean> commentDTOs;
    /**
     * Comment price and sales volume are strings, so parse them before computing with them.
     */
    String commentPrice;
    String commodityId;
    List<String> commodityImages;
    String commodityIntroduction;
    String commodityName;
    String commodityType;
    /**
     * A list of ClothingSizeBean records here, unlike the single one CommodityDetailBean holds
     * under the same name; a loop over it must handle both null and empty.
     */
    List<ClothingSizeBean> parameterDTOS;
    List<WholesalerPriceBean> priceDTOS;
    String salesVolume;

    public List<CommentsBean.DataBean> getCommentDTOs() {
        return commentDTOs;
    }

    public String getCommentPrice() {
        return commentPrice;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public List<String> getCommodityImages() {
        return commodityImages;
    }

    public String getCommodityIntroduction() {
        return commodityIntroduction;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public List<ClothingSizeBean> getParameterDTOS() {
        return parameterDTOS;
    }

    public List<WholesalerPriceBean> getPriceDTOS() {
        return priceDTOS;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setCommentDTOs(List<CommentsBean.DataBean> commentDTOs) {
        this.commentDTOs = commentDTOs;
    }

    public void setCommentPrice(String commentPrice) {
        this.commentPrice = commentPrice;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityImages(List<String> commodityImages) {
        this.commodityImages = commodityImages;
    }

    public void setCommodityIntroduction(String commodityIntroduction) {
        this.commodityIntroduction = commodityIntroduction;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public void setParameterDTOS(List<ClothingSizeBean> parameterDTOS) {
        this.parameterDTOS = parameterDTOS;
    }

    public void setPriceDTOS(List<WholesalerPriceBean> priceDTOS) {
        this.priceDTOS = priceDTOS;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }
}
