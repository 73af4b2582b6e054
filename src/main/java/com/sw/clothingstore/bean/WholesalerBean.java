/*
 * Collects a shop's owner, contact, address and document fields, plus a list of shop images, with
 * plain getters and setters. Region is kept as three separate ids, province, city and area,
 * alongside a free-text detail address, and setters store each value as given, so nothing here
 * checks that the ids agree with each other or with the address.
 */
package com.sw.clothingstore.bean;

import java.util.List;

public class WholesalerBean {

    private String areaId;
    private String cityId;
    private String contactMobile;
    private String detailAddress;
    /**
     * The two id card fields and the business licence field are plain strings whose format is
     * whatever the caller supplies.
     */
    private String idCardNegative;
    private String idCardPositive;
    private String ownerName;
    private String provinceId;
    private String shopArea;
    private String shopBusinessLicense;
    private String shopMainProducts;
    private String shopName;
    /**
     * Null until set; the setter keeps the caller's list itself, so changes made to it afterwards,
     * or to the list the getter returns, show here.
     */
    private List<String> shopImage;

    public String getAreaId() {
        return areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getIdCardNegative() {
        return idCardNegative;
    }

    public String getIdCardPositive() {
        return idCardPositive;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getShopArea() {
        return shopArea;
    }

    public String getShopBusinessLicense() {
        return shopBusinessLicense;
    }

    public List<String> getShopImage() {
        return shopImage;
    }

    public String getShopMainProducts() {
        return shopMainProducts;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setIdCardNegative(String idCardNegative) {
        this.idCardNegative = idCardNegative;
    }

    public void setIdCardPositive(String idCardPositive) {
        this.idCardPositive = idCardPositive;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public void setShopBusinessLicense(String shopBusinessLicense) {
        this.shopBusinessLicense = shopBusinessLicense;
    }

    /**
     * Passing null clears the list, while passing an empty list gives an empty one, and callers
     * may need to tell the two apart.
     */
    public void setShopImage(List<String> shopImage) {
        this.shopImage = shopImage;
    }

    public void setShopMainProducts(String shopMainProducts) {
        this.shopMainProducts = shopMainProducts;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
