/*
 * Collects nine lists in one object: recommended factory images, type entries, factory details,
 * commodities, season, hot, one-match and choose image lists, and carousel entries. Each list is
 * held as given and returned by reference, with no copying, sorting or null-to-empty conversion,
 * so a reader has to check each one for null. The carousel list holds CarouselBean objects with an
 * id and a URL, while the image lists hold bare strings.
 */
package com.sw.clothingstore.bean.home;

import com.sw.clothingstore.base.BaseBean;

import java.util.List;

public class HomeBean extends BaseBean {
    List<String> recommendFactoryImages;
    List<ClothingTypeBean> recommendType;
    List<RecommendFactoryBean> recommendFactoryInfo;
    List<CommodityBean> recommendCommodityInfo;

    /**
     * Prints all nine lists in a fixed order through each list's own toString, so an unset list
     * shows as recommendHotImages=null and an empty one as recommendHotImages=[].
     */
    @Override
    public String toString() {
        return "HomeBean{" +
                "recommendFactoryImages=" + recommendFactoryImages +
                ", recommendType=" + recommendType +
                ", recommendFactoryInfo=" + recommendFactoryInfo +
                ", recommendCommodityInfo=" + recommendCommodityInfo +
                ", recommendSeasonImages=" + recommendSeasonImages +
                ", recommendHotImages=" + recommendHotImages +
                ", carouselImages=" + carouselImages +
                ", recommendOneMatchImages=" + recommendOneMatchImages +
                ", recommendChooseImages=" + recommendChooseImages +
                '}';
    }

    /**
     * These fields are declared after toString but are still visible there, because a Java field's
     * scope covers the whole class body regardless of where it is declared.
     */
    List<String> recommendSeasonImages;
    List<String> recommendHotImages;
    /**
     * Carousel entries are CarouselBean objects that carry an id as well as a URL, unlike the
     * plain string lists around them.
     */
    List<CarouselBean> carouselImages;
    List<String> recommendOneMatchImages;
    List<String> recommendChooseImages;

    public List<String> getRecommendFactoryImages() {
        return recommendFactoryImages;
    }

    public List<ClothingTypeBean> getRecommendType() {
        return recommendType;
    }

    public List<RecommendFactoryBean> getRecommendFactoryInfo() {
        return recommendFactoryInfo;
    }

    public List<CommodityBean> getRecommendCommodityInfo() {
        return recommendCommodityInfo;
    }

    public List<String> getRecommendSeasonImages() {
        return recommendSeasonImages;
    }

    public List<String> getRecommendHotImages() {
        return recommendHotImages;
    }

    public List<CarouselBean> getCarouselImages() {
        return carouselImages;
    }

    public List<String> getRecommendOneMatchImages() {
        return recommendOneMatchImages;
    }

    public List<String> getRecommendChooseImages() {
        return recommendChooseImages;
    }

    public void setRecommendFactoryImages(List<String> recommendFactoryImages) {
        this.recommendFactoryImages = recommendFactoryImages;
    }

    public void setRecommendType(List<ClothingTypeBean> recommendType) {
        this.recommendType = recommendType;
    }

    public void setRecommendFactoryInfo(List<RecommendFactoryBean> recommendFactoryInfo) {
        this.recommendFactoryInfo = recommendFactoryInfo;
    }

    public void setRecommendCommodityInfo(List<CommodityBean> recommendCommodityInfo) {
        this.recommendCommodityInfo = recommendCommodityInfo;
    }

    public void setRecommendSeasonImages(List<String> recommendSeasonImages) {
        this.recommendSeasonImages = recommendSeasonImages;
    }

    public void setRecommendHotImages(List<String> recommendHotImages) {
        this.recommendHotImages = recommendHotImages;
    }

    public void setCarouselImages(List<CarouselBean> carouselImages) {
        this.carouselImages = carouselImages;
    }

    public void setRecommendOneMatchImages(List<String> recommendOneMatchImages) {
        this.recommendOneMatchImages = recommendOneMatchImages;
    }

    public void setRecommendChooseImages(List<String> recommendChooseImages) {
        this.recommendChooseImages = recommendChooseImages;
    }
}
