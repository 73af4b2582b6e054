/*
 * Declares a paged message contract. The model returns a bare MessageBean, not wrapped in
 * BaseJson. The view receives the whole bean or its community or system message lists, each paired
 * with the page number.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.home.MessageBean;

import io.reactivex.Observable;

import java.util.List;

public interface IMessageContract {

    interface IMessagePresenter {
        void getMessageData(String userNo, String token, int pageSize, int page);
    }

    interface IMessageModel {
        Observable<MessageBean> getMessageData(JsonObject requestBody);
    }

    interface IMessageView extends BaseView {
        /**
         * page comes back with every result so the view can tell which requested page a result
         * answers.
         */
        void onGetDataSuccess(MessageBean messageBean,int page);
        void onGetComunityMsgSuccess(List<MessageBean.DataBean.CommunityMsgBean> communityMsg,int page);
        void onGetSystemMsgSuccess(List<MessageBean.DataBean.SystemMsgBean> systemMsg,int page);
        void onFailure(String msg,int jiazai);
        void onServerError(int code);

        @Override
        void onLogin();
    }
}
