/*
 * Loads message data by sending the JSON body to the shared Retrofit API. The ErrorTransform step
 * runs before callers receive the MessageBean stream.
 */
package com.sw.clothingstore.model.home;

import com.google.gson.JsonObject;

import com.sw.clothingstore.bean.home.MessageBean;
import com.sw.clothingstore.contract.IMessageContract;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class MessageModel implements IMessageContract.IMessageModel {

    @Override
    public Observable<MessageBean> getMessageData(JsonObject body) {
        return RetrofitClient.getInstance().getApi().getMessageData(body)
                .compose(new ErrorTransform());
    }
}
