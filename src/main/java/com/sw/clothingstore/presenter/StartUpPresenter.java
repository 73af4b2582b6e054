package com.sw.clothingstore.presenter;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.IStartUpContact;

import d.a.d0.c.a_2;
import d.a.m0.b_2;

public class StartUpPresenter extends BasePresenter<IStartUpContact.IStartUpView>
        implements IStartUpContact.IStartUpPresenter {

    private IStartUpContact.IStartUpModel model;

    /**
     * The model is supplied by the caller rather than created here.
     */
    public StartUpPresenter(IStartUpContact.IStartUpModel model) {
        this.model = model;
    }

    @Override
    public void requestFirstImage() {
        model.getFirstImage()
                .b(b_2.a())
                .a(a_2.a())
                .a(mView.bindAutoDispose())
                .a(image -> mView.setFirstImage(image), mView::onError);
    }
}
