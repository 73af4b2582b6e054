package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import io.reactivex.Observable;

public interface IPublicationEvaluationContact {

    interface IPublicationEvaluationView extends BaseView{

        void publication();

        void onSuccess();

        void onFail();
    }

    interface IPublicationEvaluationPresenter {

        /**
         * 发表评价
         *
         * @param userNo
         * @param token
         * @param orderId
         * @param goodsId
         * @param text
         * @param rate
         * @param images
         */
        void commentOrder(String userNo, String token, String orderId, String goodsId, String text, String rate, String images);

    }

    /**
     * Its body type differs from IPublishRatingModel.commentOrder, which takes Object.
     */
    interface IPublicationEvaluationModel {

        /**
         * 发表评价
         *  @param body
         * @return
         */
        Observable<BaseJson> commentOrder(JsonObject body);
    }
}
