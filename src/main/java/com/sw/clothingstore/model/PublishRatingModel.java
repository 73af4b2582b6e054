/*
 * Makes the same commentOrder call, with ErrorTransform, as PublicationEvaluationModel, but
 * accepts any Object as the body. The body's shape is whatever the caller passes in.
 */
package com.sw.clothingstore.model;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IPublishRatingContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class PublishRatingModel implements IPublishRatingContact.IPublishRatingModel {
    @Override
    public Observable<BaseJson> commentOrder(Object params) {
        return RetrofitClient.getInstance().getApi().commentOrder(params).compose(new ErrorTransform());
    }

}
