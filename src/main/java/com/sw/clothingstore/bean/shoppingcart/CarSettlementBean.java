/*
 * Wraps one factory's cart entry, a ShoppingCarBean.DataBean, in a Parcelable so it can pass
 * through Android parcels. The wrapped bean is set only by the public constructor. The Parcel
 * constructor reads nothing and writeToParcel writes nothing, so an instance rebuilt through
 * CREATOR holds a null bean.
 */
package com.sw.clothingstore.bean.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *      一个商家的订单
 */
public class CarSettlementBean implements Parcelable {

    public static final Creator<CarSettlementBean> CREATOR = new Creator<CarSettlementBean>() {
        @Override
        public CarSettlementBean createFromParcel(Parcel in) {
            return new CarSettlementBean(in);
        }

        @Override
        public CarSettlementBean[] newArray(int size) {
            return new CarSettlementBean[size];
        }
    };

    private ShoppingCarBean.DataBean bean;

    protected CarSettlementBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public CarSettlementBean(ShoppingCarBean.DataBean bean){
        this.bean = bean;
    }
}
