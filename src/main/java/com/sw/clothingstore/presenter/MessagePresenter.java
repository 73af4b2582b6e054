/*
 * Fetches a shop's messages and passes one of two lists to the attached view, chosen by
 * messageType. The request body carries only shopId and token. messageType and loadType stay local
 * and are captured by the callbacks, which run on the main thread through RxScheduler and are
 * disposed with the view through bindAutoDispose. Replies are routed by errCode to a success path,
 * a re-login path or a failure path, and stream errors are reported separately.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.home.MessageBean;
import com.sw.clothingstore.contract.IMessageContract;
import com.sw.clothingstore.model.home.MessageModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class MessagePresenter extends BasePresenter<IMessageContract.IMessageView> implements IMessageContract.IMessagePresenter {

    /**
     * Created in the constructor, so it is set before any request is made.
     */
    private IMessageContract.IMessageModel mModel;

    public MessagePresenter() {
        mModel = new MessageModel();
    }

    @Override
    public void getMessageData(String shopId, String token, int messageType, int loadType) {

        // With no attached view, mView could not serve bindAutoDispose or the callbacks, so no
        // request is sent.
        if (!isAttachView()) {
            return;
        }

        JsonObject map = new JsonObject();
        map.addProperty("shopId", shopId);
        map.addProperty("token", token);

        mModel.getMessageData(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<MessageBean>() {
                    @Override
                    public void accept(MessageBean bean) throws Exception {
                        if ("000000".equals(bean.getErrCode())) {
                            MessageBean.DataBean dataBean = bean.getData();
                            // A success reply with no data ends quietly, with no success or
                            // failure call to the view.
                            if (null == dataBean) {
                                return;
                            }

                            // Only 0 and 2 are handled, so a success reply with messageType 1
                            // produces no view callback at all.
                            if (messageType == 0) {
                                mView.onGetComunityMsgSuccess(dataBean.getCommunityMsg(), loadType);
                            } else if (messageType == 2) {
                                mView.onGetSystemMsgSuccess(dataBean.getSystemMsg(), loadType);
                            }
                        } else if ("000003".equals(bean.getErrCode()) || "001005".equals(bean.getErrCode())) {
                            //提醒登录
                            mView.onLogin();
                        } else {
                            mView.onFailure(bean.getErrMsg(), loadType);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network or parsing errors pass only loadType to the view, not the
                        // throwable.
                        mView.onServerError(loadType);
                    }
                });
    }
}
