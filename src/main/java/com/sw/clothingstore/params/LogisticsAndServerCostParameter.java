/*
 * Parcelable holder for a commodity id and a count, both kept as strings so the pair can be put
 * into an Intent or Bundle.
 */
package com.sw.clothingstore.params;

import android.os.Parcel;
import android.os.Parcelable;

public class LogisticsAndServerCostParameter implements Parcelable {

    private String commodityId;
    private String count;

    public LogisticsAndServerCostParameter() {
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCount() {
        return count;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: commodityId first,
        // then count.
        dest.writeString(this.commodityId);
        dest.writeString(this.count);
    }

    protected LogisticsAndServerCostParameter(Parcel in) {
        this.commodityId = in.readString();
        this.count = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<LogisticsAndServerCostParameter> CREATOR = new Creator<LogisticsAndServerCostParameter>() {
        @Override
        public LogisticsAndServerCostParameter createFromParcel(Parcel source) {
            return new LogisticsAndServerCostParameter(source);
        }

        @Override
        public LogisticsAndServerCostParameter[] newArray(int size) {
            return new LogisticsAndServerCostParameter[size];
        }
    };
}
