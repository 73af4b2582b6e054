package com.sw.clothingstore.bean.mine;

import java.util.List;

/**
 * The shop's coupons (smallProgramOrder/myShopCoupon). errCode and errMsg sit beside data.
 */
public class ShopCouponBean {

    private String errCode;
    private String errMsg;
    private List<DataBean> data;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon. discountType "0" takes discountMoeny off any order; otherwise it takes
     * discountMoeny off an order of at least discountPrice. Times are yyyy-MM-dd.
     */
    public static class DataBean {
        private String discountId;
        private String discountType;
        private String discountMoeny;
        private String discountPrice;
        private String startTime;
        private String endTime;

        public String getDiscountId() {
            return discountId;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getDiscountMoeny() {
            return discountMoeny;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
