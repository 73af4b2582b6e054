/*
 * Holds a factory's profile for display: name, introduction, scale, main commodity, brand,
 * address, avatar and background image, plus a list of further image addresses. Every field is
 * read-only through its getter and returns null when never set.
 */
package com.sw.clothingstore.bean;

import java.util.List;

/**
 * A factory's profile (factory/detail).
 */
public class FactoryDetailBean {

    private String factoryName;
    private String factoryIntroduce;
    private String factoryScale;
    private String mainCommodity;
    private String brandName;
    private String factoryAddress;
    private String avatar;
    private String backgroundImg;
    /**
     * Gallery image addresses. Unlike the single avatar and background image, this list can hold
     * any number of entries.
     */
    private List<String> factoryImages;

    public String getFactoryName() {
        return factoryName;
    }

    public String getFactoryIntroduce() {
        return factoryIntroduce;
    }

    public String getFactoryScale() {
        return factoryScale;
    }

    public String getMainCommodity() {
        return mainCommodity;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFactoryAddress() {
        return factoryAddress;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public List<String> getFactoryImages() {
        return factoryImages;
    }
}
