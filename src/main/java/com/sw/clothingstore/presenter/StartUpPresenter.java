/*
 * Fetches the start-up image from an injected model on the IO scheduler and delivers it, or the
 * error, to the view on the Android main thread.
 */
package com.sw.clothingstore.presenter;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IStartUpContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartUpPresenter extends BasePresenter<IStartUpContact.IStartUpView>
        implements IStartUpContact.IStartUpPresenter {

    private IStartUpContact.IStartUpModel model;

    /**
     * The model is supplied by the caller, not created here.
     */
    public StartUpPresenter(IStartUpContact.IStartUpModel model) {
        this.model = model;
    }

    /**
     * Each call starts a new request, and the subscription is tied to the view through
     * bindAutoDispose.
     */
    @Override
    public void requestFirstImage() {
        model.getFirstImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(image -> mView.setFirstImage(image), mView::onError);
    }
}
