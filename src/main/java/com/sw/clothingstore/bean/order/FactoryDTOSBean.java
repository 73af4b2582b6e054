/*
 * Groups purchased items under one factory with a double total, and makes the group Parcelable.
 * writeToParcel writes the amount, factory id, factory name and then the item list, and the Parcel
 * constructor reads them in that same order. Each item goes through CommodityDTOSBean's own
 * writeToParcel and CREATOR, so changing the item layout there changes this stream too.
 */
package com.sw.clothingstore.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FactoryDTOSBean implements Parcelable {

    /**
     * amount : 合计
     * commodityDTOS : [{"commodityCount":"购买的数量","commodityId":"商品id","commodityImage":"商品图片","commodityName":"商品名","commodityParameterId":"商品参数Id","commoditySize":"商品尺寸","purchasedProductId":"购买商品id","unitPrice":"单价"}]
     * factoryId : 工厂id
     * factoryName : 工厂名
     */

    private double amount;
    private String factoryId;
    private String factoryName;
    private List<CommodityDTOSBean> commodityDTOS;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public List<CommodityDTOSBean> getCommodityDTOS() {
        return commodityDTOS;
    }

    public void setCommodityDTOS(List<CommodityDTOSBean> commodityDTOS) {
        this.commodityDTOS = commodityDTOS;
    }


    public FactoryDTOSBean() {
    }

    /**
     * createTypedArrayList builds a new ArrayList using CommodityDTOSBean.CREATOR for each
     * element, or returns null when a null list was written, so a missing item list comes back as
     * null rather than empty.
     */
    protected FactoryDTOSBean(Parcel in) {
        this.amount = in.readDouble();
        this.factoryId = in.readString();
        this.factoryName = in.readString();
        this.commodityDTOS = in.createTypedArrayList(CommodityDTOSBean.CREATOR);
    }

    public static final Creator<FactoryDTOSBean> CREATOR = new Creator<FactoryDTOSBean>() {
        @Override
        public FactoryDTOSBean createFromParcel(Parcel source) {
            return new FactoryDTOSBean(source);
        }

        @Override
        public FactoryDTOSBean[] newArray(int size) {
            return new FactoryDTOSBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        dest.writeString(this.factoryId);
        dest.writeString(this.factoryName);
        // writeTypedList writes the list size and then each element in turn; this must stay the
        // last step to match the reading order in the Parcel constructor.
        dest.writeTypedList(this.commodityDTOS);
    }
}
