package com.sw.clothingstore.model.home;

import b.c.a.m;

import com.sw.clothingstore.bean.home.MessageBean;
import com.sw.clothingstore.contract.IMessageContract;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import d.a.q;

public class MessageModel implements IMessageContract.IMessageModel {

    @Override
    public q<MessageBean> getMessageData(m body) {
        // Message data also passes through ErrorTransform before the caller sees it.
        return RetrofitClient.getInstance().getApi().getMessageData(body)
                .a(new ErrorTransform());
    }
}
