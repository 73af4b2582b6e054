/*
 * Holds an order id, an address string, a total amount and an item count, and implements Android
 * Parcelable so it can be passed between components: writeToParcel flattens the four fields and
 * the Parcel constructor rebuilds them.
 */
package com.sw.clothingstore.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPayBean implements Parcelable {

    private String addressInfo;
    private double allAmount;
    private int allCount;
    private String orderId;

    public OrderPayBean() {
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to allocate
     * a typed array, which holds only nulls.
     */
    public static final Creator<OrderPayBean> CREATOR = new Creator<OrderPayBean>() {
        @Override
        public OrderPayBean createFromParcel(Parcel in) {
            return new OrderPayBean(in);
        }

        @Override
        public OrderPayBean[] newArray(int size) {
            return new OrderPayBean[size];
        }
    };

    public String getAddressInfo() {
        return addressInfo;
    }

    public double getAllAmount() {
        return allAmount;
    }

    public int getAllCount() {
        return allCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAllAmount(double allAmount) {
        this.allAmount = allAmount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addressInfo);
        dest.writeDouble(this.allAmount);
        dest.writeInt(this.allCount);
        dest.writeString(this.orderId);
    }

    protected OrderPayBean(Parcel in) {
        this.addressInfo = in.readString();
        this.allAmount = in.readDouble();
        this.allCount = in.readInt();
        this.orderId = in.readString();
    }
}
