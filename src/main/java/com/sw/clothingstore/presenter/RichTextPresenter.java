/*
 * Loads one rich-text entry by id and hands it to the view. The request runs on the IO scheduler,
 * its result is handled on the Android main thread, and the subscription goes through the view's
 * bindAutoDispose converter. A success code with data calls getRichText, and every other outcome
 * calls onError.
 */
package com.sw.clothingstore.presenter;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.RichTextContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RichTextPresenter extends BasePresenter<RichTextContract.View> implements RichTextContract.Presenter {

    private RichTextContract.Model model;

    public RichTextPresenter() {
        //请求方法由接口的默认实现提供
        this.model = new RichTextContract.Model() {
        };
    }

    @Override
    public void getRichText(String richTextId) {
        model.getRichText(richTextId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if ("000000".equals(bean.getErrCode())) {
                        if (bean.getData() != null) {
                            mView.getRichText(bean);
                        }else {
                            mView.onError("暂无更多数据");
                        }
                    } else {
                        mView.onError(bean.getErrMsg());
                    }
                }, throwable -> mView.onError(throwable.getMessage()));
    }
}
