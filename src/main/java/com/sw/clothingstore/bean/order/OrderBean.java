/*
 * An order made of strings (total price, creation time, order id, shipping address, status,
 * express cost, service fee, pay amount) plus a list of FactoryDTOSBean groups, Parcelable so the
 * whole tree of factories and items can be passed at once. Writing and reading follow one
 * sequence: totalprice, createTime, orderId, shippingAddress, status, the factory list, then
 * expressCost, serverFee and payAmount.
 */
package com.sw.clothingstore.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderBean implements Parcelable {
    /**
     * Every money value here, totalprice, expressCost, serverFee and payAmount, is a String, so
     * this class does no arithmetic and never relates payAmount to its parts.
     */
    private String totalprice;
    /**
     * createTime : 生成订单日期
     * orderId : 订单id
     * shippingAddress : 物流信息
     * status : 商家发货、等待发货、完成、未完成
     */

    private String createTime;
    private String orderId;
    private String shippingAddress;
    private String status;
    private List<FactoryDTOSBean> factoryDTOS;
    /**
     * expressCost : 快递费用(店铺分摊的快递费)
     * serverFee : 服务费
     * payAmount : 总金额
     */

    private String expressCost;
    private String serverFee;
    private String payAmount;

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FactoryDTOSBean> getFactoryDTOS() {
        return factoryDTOS;
    }

    public void setFactoryDTOS(List<FactoryDTOSBean> factoryDTOS) {
        this.factoryDTOS = factoryDTOS;
    }

    public String getExpressCost() {
        return expressCost;
    }

    public void setExpressCost(String expressCost) {
        this.expressCost = expressCost;
    }

    public String getServerFee() {
        return serverFee;
    }

    public void setServerFee(String serverFee) {
        this.serverFee = serverFee;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public OrderBean() {
    }

    /**
     * The factory list sits between status and expressCost in the stream; moving it in only one of
     * the two methods would make the remaining strings read from the wrong place.
     */
    protected OrderBean(Parcel in) {
        this.totalprice = in.readString();
        this.createTime = in.readString();
        this.orderId = in.readString();
        this.shippingAddress = in.readString();
        this.status = in.readString();
        this.factoryDTOS = in.createTypedArrayList(FactoryDTOSBean.CREATOR);
        this.expressCost = in.readString();
        this.serverFee = in.readString();
        this.payAmount = in.readString();
    }

    /**
     * Used by Parcel and Bundle reads to rebuild orders; each call to createFromParcel produces a
     * fresh OrderBean with fresh nested factories and items.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    /**
     * Returns 0 since neither this object nor the nested beans it writes hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalprice);
        dest.writeString(this.createTime);
        dest.writeString(this.orderId);
        dest.writeString(this.shippingAddress);
        dest.writeString(this.status);
        dest.writeTypedList(this.factoryDTOS);
        dest.writeString(this.expressCost);
        dest.writeString(this.serverFee);
        dest.writeString(this.payAmount);
    }
}
