package com.sw.clothingstore.contract;

import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

// Default implementation of IOrderPayModel.getOrderPayNew
public final class OrderPayModelDefaults {
    /**
     * The model is never read; str is passed straight to getOrderPayNew on the shared api.
     */
    public static q $default$getOrderPayNew(IOrderPayContact.IOrderPayModel iOrderPayModel, String str) {
        return RetrofitClient.getInstance().getApi().getOrderPayNew(str);
    }
}
