package com.sw.clothingstore.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order signed by the server (paymentOrder): the fields of the pay request.
 */
public class WxPayBean {

    private PayMapBean payMap;

    public PayMapBean getPayMap() {
        return payMap;
    }

    public static class PayMapBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        /**
         * The key is "package", which is a Java keyword.
         */
        @SerializedName("package")
        private String packageX;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
