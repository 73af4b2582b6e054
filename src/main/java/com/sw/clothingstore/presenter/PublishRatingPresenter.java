/*
 * Uploads review images one file per call and submits the finished goods rating through a model
 * injected via the constructor. uploadFile returns an Observable of the uploaded image source for
 * the caller to subscribe to. publicGoodsRate sends the rating and reports success or fail to the
 * view.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.community.UploadImgBean;
import com.sw.clothingstore.contract.IPublishRatingContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;
import com.sw.clothingstore.params.PublicGoodsRateParam;
import com.sw.clothingstore.ui.activity.PublishRatingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishRatingPresenter extends BasePresenter<PublishRatingActivity> implements IPublishRatingContact.IPublishRatingPresenter {

    private IPublishRatingContact.IPublishRatingModel model;

    public PublishRatingPresenter(IPublishRatingContact.IPublishRatingModel model) {
        this.model = model;
    }

    public Observable<String> uploadFile(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData
                ("file", file.getName(), requestBody);
        // A second form part carries a fixed text label alongside the image part.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "\u5546\u54c1\u8bc4\u8bba");
        return RetrofitClient.getInstance().getUploadApi().uploadPic(type, part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(json -> {
                    if ("200".equals(json.getCode())) {
                        String jsonString = new Gson().toJson(json);
                        UploadImgBean bean = new Gson()
                                .fromJson(jsonString, UploadImgBean.class);
                        return Observable.just(bean.getData().getSrc());
                    }
                    // Any code other than '200' emits an empty string instead of an error, so
                    // callers must treat "" as a failed upload; network errors still arrive as
                    // onError.
                    return Observable.just("");
                });
    }

    @Override
    public void publicGoodsRate(PublicGoodsRateParam param) {
        // ErrorTransform is applied before the scheduler operators, and whatever reaches the error
        // consumer goes to the view's fail.
        model.commentOrder(param).compose(new ErrorTransform<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose()).subscribe(baseJson -> {
            mView.success();
        }, mView::fail);
    }
}
