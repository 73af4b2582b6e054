/*
 * One purchased item (count, ids, image, name, size, colour, unit price and a status comment) that
 * Android can write into a Parcel and rebuild from it. writeToParcel writes the ten fields in one
 * fixed order and the Parcel constructor reads them back in that same order; CREATOR is the entry
 * point Parcel uses to rebuild instances, including when FactoryDTOSBean reads its item list.
 */
package com.sw.clothingstore.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityDTOSBean implements Parcelable {
    /**
     * commodityCount : 购买的数量
     * commodityId : 商品id
     * commodityImage : 商品图片
     * commodityName : 商品名
     * commodityParameterId : 商品参数Id
     * commoditySize : 商品尺寸
     * purchasedProductId : 购买商品id
     * unitPrice : 单价
     */
    private String commodityColor;
    private int commodityCount;
    private String commodityId;
    private String commodityImage;
    private String commodityName;
    private String commodityParameterId;
    private String commoditySize;
    private String statusComment;//拒绝退货时的拒绝理由

    public String getCommodityColor() {
        return commodityColor;
    }

    public void setCommodityColor(String commodityColor) {
        this.commodityColor = commodityColor;
    }

    /**
     * These two fields sit below the colour accessors but are ordinary members like the rest;
     * where they are declared has no effect on the parcel layout, which writeToParcel alone fixes.
     */
    private String purchasedProductId;
    private String unitPrice;

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityParameterId() {
        return commodityParameterId;
    }

    public void setCommodityParameterId(String commodityParameterId) {
        this.commodityParameterId = commodityParameterId;
    }

    public String getCommoditySize() {
        return commoditySize;
    }

    public void setCommoditySize(String commoditySize) {
        this.commoditySize = commoditySize;
    }

    public String getPurchasedProductId() {
        return purchasedProductId;
    }

    public void setPurchasedProductId(String purchasedProductId) {
        this.purchasedProductId = purchasedProductId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getStatusComment() {
        return statusComment;
    }

    public void setStatusComment(String statusComment) {
        this.statusComment = statusComment;
    }

    /**
     * Leaves every String null and commodityCount 0; such an object still round-trips through a
     * Parcel, because writeString and readString carry null values.
     */
    public CommodityDTOSBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the int count first, then nine strings
     * ending with statusComment and commodityColor. A new field must be added at the same position
     * in both methods, or every field after it reads the wrong value.
     */
    protected CommodityDTOSBean(Parcel in) {
        this.commodityCount = in.readInt();
        this.commodityId = in.readString();
        this.commodityImage = in.readString();
        this.commodityName = in.readString();
        this.commodityParameterId = in.readString();
        this.commoditySize = in.readString();
        this.purchasedProductId = in.readString();
        this.unitPrice = in.readString();
        this.statusComment = in.readString();
        this.commodityColor = in.readString();
    }

    /**
     * Required by Parcelable; newArray only allocates an array of nulls of the requested size for
     * the framework to fill.
     */
    public static final Creator<CommodityDTOSBean> CREATOR = new Creator<CommodityDTOSBean>() {
        @Override
        public CommodityDTOSBean createFromParcel(Parcel source) {
            return new CommodityDTOSBean(source);
        }

        @Override
        public CommodityDTOSBean[] newArray(int size) {
            return new CommodityDTOSBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commodityCount);
        dest.writeString(this.commodityId);
        dest.writeString(this.commodityImage);
        dest.writeString(this.commodityName);
        dest.writeString(this.commodityParameterId);
        dest.writeString(this.commoditySize);
        dest.writeString(this.purchasedProductId);
        dest.writeString(this.unitPrice);
        dest.writeString(this.statusComment);
        dest.writeString(this.commodityColor);
    }
}
