/*
 * Holder for the address-list reply. Its DataBean entries are Parcelable, so one address can
 * travel in an Intent. writeToParcel and the Parcel constructor move ten strings, the postage and
 * the default flag in the same order. The default flag lives in the parent class and goes through
 * its getter and setter.
 */
package com.sw.clothingstore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's delivery addresses (user/findShippingAddresses).
 */
public class AddressesListBean {

    /**
     * Null when the reply has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One delivery address. Parcelable, so the address picker can hand it back in an Intent.
     * defaultAddress and its getters come from UserFindShippingAddressesResDTOSBean, so the
     * addresses of LogisticsAndServerCostBean are these same objects.
     */
    public static class DataBean extends LogisticsAndServerCostBean.UserFindShippingAddressesResDTOSBean implements Parcelable {
        /**
         * Identifies the address for edit and select calls.
         */
        private String shippingAddressId;
        private String receiverName;
        private String receiverMobile;
        /**
         * receiverProvince, receiverCity and receiverArea are kept beside provinceName, cityName
         * and areaName; AddressAdapter shows only the name fields.
         */
        private String receiverProvince;
        private String receiverCity;
        private String receiverArea;
        private String provinceName;
        private String cityName;
        private String areaName;
        private String receiverAddress;
        /**
         * Postage to this address, in yuan.
         */
        private double postage;

        public String getShippingAddressId() {
            return shippingAddressId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverProvince() {
            return receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public String getReceiverArea() {
            return receiverArea;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public double getPostage() {
            return postage;
        }

        /**
         * Used when the object is built without a Parcel.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            // 0 says the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in the Parcel constructor.
            dest.writeString(this.shippingAddressId);
            dest.writeString(this.receiverName);
            dest.writeString(this.receiverMobile);
            dest.writeString(this.receiverProvince);
            dest.writeString(this.receiverCity);
            dest.writeString(this.receiverArea);
            dest.writeString(this.provinceName);
            dest.writeString(this.cityName);
            dest.writeString(this.areaName);
            dest.writeString(this.receiverAddress);
            // Postage is written as a double, right after the strings.
            dest.writeDouble(this.postage);
            // The parent's default flag is written last as one byte: 1 for true, 0 for false.
            dest.writeByte(getDefaultAddress() ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads back in exactly the order writeToParcel wrote; a mismatch would shift every later
         * field.
         */
        protected DataBean(Parcel in) {
            this.shippingAddressId = in.readString();
            this.receiverName = in.readString();
            this.receiverMobile = in.readString();
            this.receiverProvince = in.readString();
            this.receiverCity = in.readString();
            this.receiverArea = in.readString();
            this.provinceName = in.readString();
            this.cityName = in.readString();
            this.areaName = in.readString();
            this.receiverAddress = in.readString();
            this.postage = in.readDouble();
            // Any non-zero byte reads as true, restored through the parent's setter.
            setDefaultAddress(in.readByte() != 0);
        }

        /**
         * Parcelable requires this static field, named CREATOR, to rebuild instances.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // The array's slots start out null.
                return new DataBean[size];
            }
        };
    }
}
