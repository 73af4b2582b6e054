package com.sw.clothingstore.contract;

import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

// Default implementation of IOrderInfoModel.refund
public final class OrderInfoModelDefaults {
    /**
     * Passes the four strings unchanged and in the same order to refunds; the model is never read.
     */
    public static q $default$refund(IOrderInfoContact.IOrderInfoModel iOrderInfoModel, String first, String second, String third, String fourth) {
        return RetrofitClient.getInstance().getApi().refunds(first, second, third, fourth);
    }
}
