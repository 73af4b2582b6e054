/*
 * Contract for loading a RichTextBean by its id. The presenter starts the load, the view receives
 * the bean, and the model ships a default implementation, so an implementing class needs no body
 * of its own.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.RichTextBean;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import retrofit2.http.Query;

public interface RichTextContract {

    interface View extends BaseView {
        void getRichText(RichTextBean bean);
    }

    interface Presenter {
        void getRichText(@Query("richTextId") String richTextId);
    }

    interface Model {
        /**
         * Unlike the other default model calls, this goes through getNewApi rather than getApi.
         */
        default Observable<RichTextBean> getRichText(@Query("richTextId") String richTextId) {
            // Any class implementing Model inherits this call unless it overrides it, and each
            // call asks the shared RetrofitClient for its API again.
            return RetrofitClient.getInstance().getNewApi().getRichText(richTextId);
        }

    }
}
