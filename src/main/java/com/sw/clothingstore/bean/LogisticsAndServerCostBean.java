package com.sw.clothingstore.bean;

import java.util.List;

/**
 * Service fee of an order being placed (order/logisticsAndServerCost), with the user's delivery
 * addresses and the postage to each.
 */
public class LogisticsAndServerCostBean {

    /**
     * The service fee, as a decimal string such as "5.00".
     */
    private String totalPrice;
    private List<AddressesListBean.DataBean> userFindShippingAddressesResDTOS;

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<AddressesListBean.DataBean> getUserFindShippingAddressesResDTOS() {
        return userFindShippingAddressesResDTOS;
    }

    /**
     * What every listed address has: whether it is the default one. AddressesListBean.DataBean
     * builds on it.
     */
    public static class UserFindShippingAddressesResDTOSBean {
        private boolean defaultAddress;

        public boolean getDefaultAddress() {
            return defaultAddress;
        }

        public boolean isDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(boolean defaultAddress) {
            this.defaultAddress = defaultAddress;
        }
    }
}
