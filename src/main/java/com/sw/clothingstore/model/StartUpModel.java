package com.sw.clothingstore.model;

import com.sw.clothingstore.contract.IStartUpContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

public class StartUpModel implements IStartUpContact.IStartUpModel {

    @Override
    public q<String> getFirstImage() {
        // The response is run through ErrorTransform, and the lambda reduces it to the "firstImg"
        // entry of its data map.
        return RetrofitClient.getInstance().getApi().firstImg()
                .a(new ErrorTransform())
                .f(it -> it.getData().get("firstImg"));
    }
}
