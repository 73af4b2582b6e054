/*
 * Gathers what one commodity's detail view needs: identity, name, type, factory, introduction,
 * sales and comment figures, three image lists, a cart parameter object, a single size parameter
 * object, wholesale price tiers and embedded comments. It implements Serializable, so an instance
 * can be written with Java object serialization, which also writes every non-null object the
 * instance references. All accessors store and return references unchanged, with no defaults other
 * than null and 0.
 */
package com.sw.clothingstore.bean.home;

import com.sw.clothingstore.bean.community.CommentsBean;
import com.sw.clothingstore.bean.community.GoodsCartParameterBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a member changes that value, and data serialized before the change then
 * fails to deserialize with InvalidClassException.
 */
public class CommodityDetailBean implements Serializable {

    private String accountNumber;
    private String batchNumbers;
    private String commentPrice;
    private String commodityId;
    private String commodityIntroduction;
    private String commodityName;
    private String commodityType;
    private String factoryId;
    private String factoryName;
    /**
     * Serializing this bean throws NotSerializableException if this object, or any other
     * referenced object below it, is non-null and its class does not implement Serializable.
     */
    private GoodsCartParameterBean goodsCartParameter;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int graphicType;
    /**
     * Holds a single ClothingSizeBean here, while CommodityInfoBean keeps a list under the same
     * name, so data cannot be copied between the two classes field for field.
     */
    private ClothingSizeBean parameterDTOS;
    private String salesVolume;
    private List<CommentsBean.DataBean> commentDTOs;
    /**
     * commodityImages, detailsImg and goodsDetailsImg are three separate lists, and none is built
     * from another.
     */
    private List<String> commodityImages;
    private List<String> detailsImg;
    private List<String> goodsDetailsImg;
    /**
     * Price tiers keep whatever order the setter was given, because nothing here sorts them.
     */
    private List<WholesalerPriceBean> priceDTOS;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBatchNumbers() {
        return batchNumbers;
    }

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

    public List<String> getDetailsImg() {
        return detailsImg;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public GoodsCartParameterBean getGoodsCartParameter() {
        return goodsCartParameter;
    }

    public List<String> getGoodsDetailsImg() {
        return goodsDetailsImg;
    }

    public int getGraphicType() {
        return graphicType;
    }

    public ClothingSizeBean getParameterDTOS() {
        return parameterDTOS;
    }

    public List<WholesalerPriceBean> getPriceDTOS() {
        return priceDTOS;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBatchNumbers(String batchNumbers) {
        this.batchNumbers = batchNumbers;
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

    public void setDetailsImg(List<String> detailsImg) {
        this.detailsImg = detailsImg;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setGoodsCartParameter(GoodsCartParameterBean goodsCartParameter) {
        this.goodsCartParameter = goodsCartParameter;
    }

    public void setGoodsDetailsImg(List<String> goodsDetailsImg) {
        this.goodsDetailsImg = goodsDetailsImg;
    }

    public void setGraphicType(int graphicType) {
        this.graphicType = graphicType;
    }

    public void setParameterDTOS(ClothingSizeBean parameterDTOS) {
        this.parameterDTOS = parameterDTOS;
    }

    public void setPriceDTOS(List<WholesalerPriceBean> priceDTOS) {
        this.priceDTOS = priceDTOS;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }
}
