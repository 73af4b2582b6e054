/*
 * Declares the rating-publish contract. The presenter takes one PublicGoodsRateParam. The model's
 * commentOrder accepts an untyped body and returns an Observable of BaseJson. The view hears
 * success or the failure's Throwable.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.params.PublicGoodsRateParam;

import io.reactivex.Observable;

public interface IPublishRatingContact {

    interface IPublishRatingPresenter {
        /**
         * 发表评价
         * @param param param
         */
        void publicGoodsRate(PublicGoodsRateParam param);
    }

    interface IPublishRatingModel {
        /**
         * 发表评价接口
         *
         * @param body
         * @return
         */
        Observable<BaseJson> commentOrder(Object body);
    }

    interface IPublishRatingView extends BaseView {
        void success();

        void fail(Throwable throwable);
    }
}
