package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.RichTextBean;

import d.a.q;

import retrofit2.http.Query;

public interface RichTextContract {

    interface View extends BaseView {
        /**
         * This view callback receives the loaded bean rather than returning one.
         */
        void getRichText(RichTextBean bean);
    }

    interface Presenter {
        void getRichText(@Query("richTextId") String richTextId);
    }

    interface Model {
        q<RichTextBean> getRichText(@Query("richTextId") String richTextId);

    }
}
