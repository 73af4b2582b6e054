/*
 * Models a cart response: an error code and message plus a list of DataBean, each holding one
 * factory's CommodityDTOSBean items. DataBean.clone makes a shallow copy, so scalar fields such as
 * isCheck can change on the copy without touching the original. The copy and the original still
 * share the same commodityDTOS list and item objects. The outer class declares Cloneable without
 * overriding clone, so clone stays protected there.
 */
package com.sw.clothingstore.bean.shoppingcart;

import java.util.List;

public class ShoppingCarBean implements Cloneable {

    private static final long serialVersionUID = 1L;

    private String errCode;
    private String errMsg;
    private List<DataBean> data;



    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }



    public static class DataBean implements Cloneable{
        private String factoryId;
        private String factoryName;
        /**
         * A primitive boolean defaulting to false; clone copies its value, so the copy's flag can
         * change independently afterwards.
         */
        private boolean isCheck;
        private String orderId;
        private List<CommodityDTOSBean> commodityDTOS;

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

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public List<CommodityDTOSBean> getCommodityDTOS() {
            return commodityDTOS;
        }

        public void setCommodityDTOS(List<CommodityDTOSBean> commodityDTOS) {
            this.commodityDTOS = commodityDTOS;
        }


        /**
         * Object.clone copies each field value, so the copy points at the same commodityDTOS list,
         * and adding or removing items through either bean shows in both. Since DataBean
         * implements Cloneable, super.clone does not throw here; if it did, this method would
         * print the trace and return null.
         */
        @Override
        public DataBean clone() {
            DataBean dataBean = null;
            try{
                dataBean = (DataBean)super.clone();
            }catch(CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return dataBean;
        }


    }
}
