/*
 * Collects and submits a shop owner's application to become a wholesaler, and uploads the four
 * images it needs. Each upload method shows loading and sends the file as a multipart image with a
 * text label naming which picture it is. On code "200" it hands the returned src to a matching
 * view callback. applyWholesaler fills the bean from the view's text fields, checks the fields in
 * a fixed order, stops at the first empty one, and posts them all as one map. It reads the ID
 * card, license and shop image values from the bean it is given and does not set them itself.
 */
package com.sw.clothingstore.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.WholesalerBean;
import com.sw.clothingstore.bean.community.UploadImgBean;
import com.sw.clothingstore.contract.IBecomeWholesaler;
import com.sw.clothingstore.model.BecomeWholesalerModel;
import com.sw.clothingstore.net.RxScheduler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * desc   : 成为商家
 */
public class BecomeWholesalerPresenter extends BasePresenter<IBecomeWholesaler.IBecomeWholesalerView> implements IBecomeWholesaler.IBecomeWholesalerPresenter {

    private String TAG = "BecomeWholesalerPresenter";
    /**
     * Model for both the application request and the image uploads; it is created together with
     * the presenter.
     */
    private BecomeWholesalerModel becomeWholesalerModel = new BecomeWholesalerModel();
    /**
     * Shared Gson used to re-map each upload reply into UploadImgBean.
     */
    private Gson gson = new Gson();


    @Override
    public void applyWholesaler(String shopId, String token, WholesalerBean bean) {
        //bean 为空时直接返回，不提示
        if (bean == null) {
            return;
        }

        // Values typed in the view replace whatever the bean held for these six fields before any
        // check runs.
        bean.setOwnerName(mView.getRealName());
        bean.setContactMobile(mView.getPhoneNumber());
        bean.setShopName(mView.getShopName());
        bean.setDetailAddress(mView.getShopDetailAddress());
        bean.setShopMainProducts(mView.getProducts());
        bean.setShopArea(mView.getShopArea());

        /*申请前置判断资料是否上传成功*/
        if (TextUtils.isEmpty(bean.getOwnerName())) {
            mView.onOwnerNameEmpty();
            return;
        }
        if (TextUtils.isEmpty(bean.getContactMobile())) {
            mView.onContactMobileEmpty();
            return;
        }
        if (TextUtils.isEmpty(bean.getIdCardNegative())) {
            mView.onIdCardNegativeEmpty();
            return;
        }
        if (TextUtils.isEmpty(bean.getIdCardPositive())) {
            mView.onIdCardPositiveEmpty();
            return;
        }
        if (TextUtils.isEmpty(bean.getShopBusinessLicense())) {
            mView.onShopBusinessLicenseEmpty();
            return;
        }
        // The shop image list must hold exactly one entry. A null list, an empty list or a list of
        // two images all trigger onShopImageEmpty.
        if (bean.getShopImage() == null || bean.getShopImage().size() != 1) {
            mView.onShopImageEmpty();
            return;
        }
        if (TextUtils.isEmpty(bean.getShopName())) {
            mView.onShopNameEmpty();
            return;
        }
        if (TextUtils.isEmpty(bean.getShopArea())) {
            mView.onShopAreaEmpty();
            return;
        }
        // A missing area, city or province id ends the call silently, with no view callback.
        if (TextUtils.isEmpty(bean.getAreaId())) {
            return;
        }
        if (TextUtils.isEmpty(bean.getCityId())) {
            return;
        }
        if (TextUtils.isEmpty(bean.getProvinceId())) {
            return;
        }
        if (TextUtils.isEmpty(bean.getDetailAddress())) {
            mView.onDetailAddressEmpty();
            return;
        }
        if (TextUtils.isEmpty(bean.getShopMainProducts())) {
            mView.onShopMainProductsEmpty();
            return;
        }

        // The keys are the request field names. shopId and token come from the caller, not from
        // the bean.
        Map<String, Object> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("token", token);
        param.put("shopName", bean.getShopName());
        param.put("ownerName", bean.getOwnerName());
        param.put("contactMobile", bean.getContactMobile());
        param.put("idCardPositive", bean.getIdCardPositive());
        param.put("idCardNegative", bean.getIdCardNegative());
        param.put("shopArea", bean.getShopArea());
        param.put("shopBusinessLicense", bean.getShopBusinessLicense());
        // The image list goes into the map as a list, not as a single string.
        param.put("shopImages", bean.getShopImage());
        param.put("shopMainProducts", bean.getShopMainProducts());
        param.put("provinceId", bean.getProvinceId());
        param.put("cityId", bean.getCityId());
        param.put("areaId", bean.getAreaId());
        param.put("detailAddress", bean.getDetailAddress());

        // Uses the same io-to-main transformer and auto-dispose binding as the uploads below.
        becomeWholesalerModel.applyWholesaler(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    // This reply is judged by getCode, not errCode. "001005" sends the user to
                    // login, "200" is success, and any other code shows errMsg.
                    if ("001005".equals(baseJson.getCode())) {
                        mView.onLogin();
                    } else if ("200".equals(baseJson.getCode())){
                        mView.onSuccess();
                    } else {
                        mView.onFail(baseJson.getErrMsg());
                    }
                }, throwable -> mView.onFail(throwable.getMessage()));
    }

    @Override
    public void uploadLicense(File file) {
        // Loading is shown before the request. Every outcome below hides it again, either before
        // or after its own view callback.
        mView.onShowLoading();
        // The file is sent as part "file" with media type image/jpg, under the name returned by
        // file.getName().
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Text part whose content labels the image kind. The four upload methods differ only in
        // this label and in which view callback receives the result.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), "营业执照");
        // All four uploads go through the model's uploadPortrait, whatever the image kind.
        becomeWholesalerModel.uploadPortrait(body, part)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    Log.d(TAG, "accept: 上传成功>>>>>>>>" +baseJson.toString());
                    // For code "001005", loading is hidden and the user is sent to login before
                    // anything else in the reply is read.
                    if ("001005".equals(baseJson.getCode())){
                        mView.onHideLoading();
                        mView.onLogin();
                    } else if ("200".equals(baseJson.getCode())){
                        // The reply is written back to JSON and read as UploadImgBean to reach
                        // data.src. That string is then passed to getLicense.
                        String result = gson.toJson(baseJson);
                        UploadImgBean uploadImgBean = gson.fromJson(result, UploadImgBean.class);
                        mView.getLicense(uploadImgBean.getData().getSrc());
                        mView.onHideLoading();
                    } else {
                        mView.onHideLoading();
                        mView.onFail(baseJson.getErrMsg());
                    }
                }, throwable -> {
                    // A network or parse error logs its message and passes throwable.getMessage()
                    // to onFail. For exceptions built without a message, that value is null.
                    Log.d(TAG, "accept: 上传失败>>>>>>>>>>>"+throwable.getMessage());
                    mView.onHideLoading();
                    mView.onFail(throwable.getMessage());
                });
    }

    @Override
    public void uploadNational(File file) {
        mView.onShowLoading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Same flow as uploadLicense with this label. On success the src goes to getNational.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), "身份证反面");
        becomeWholesalerModel.uploadPortrait(body, part)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    Log.d(TAG, "accept: 上传成功>>>>>>>>" +baseJson.toString());
                    if ("001005".equals(baseJson.getCode())){
                        mView.onHideLoading();
                        mView.onLogin();
                    } else if ("200".equals(baseJson.getCode())){
                        String result = gson.toJson(baseJson);
                        UploadImgBean uploadImgBean = gson.fromJson(result, UploadImgBean.class);
                        mView.getNational(uploadImgBean.getData().getSrc());
                        mView.onHideLoading();
                    } else {
                        mView.onHideLoading();
                        mView.onFail(baseJson.getErrMsg());
                    }
                }, throwable -> {
                    mView.onHideLoading();
                    Log.d(TAG, "accept: 上传失败>>>>>>>>>>>"+throwable.getMessage());
                    mView.onFail(throwable.getMessage());
                });
    }

    @Override
    public void uploadPortrait(File file) {
        mView.onShowLoading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Same flow with this label. On success the src goes to getPortrait.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), "身份证正面");
        becomeWholesalerModel.uploadPortrait(body, part)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    Log.d(TAG, "accept: 上传成功>>>>>>>>" +baseJson.toString());
                    if ("001005".equals(baseJson.getCode())){
                        mView.onHideLoading();
                        mView.onLogin();
                    } else if ("200".equals(baseJson.getCode())){
                        String result = gson.toJson(baseJson);
                        UploadImgBean uploadImgBean = gson.fromJson(result, UploadImgBean.class);
                        mView.getPortrait(uploadImgBean.getData().getSrc());
                        mView.onHideLoading();
                    } else {
                        mView.onHideLoading();
                        mView.onFail(baseJson.getErrMsg());
                    }
                }, throwable -> {
                    Log.d(TAG, "accept: 上传失败>>>>>>>>>>>"+throwable.getMessage());
                    mView.onHideLoading();
                    mView.onFail(throwable.getMessage());
                });
    }

    @Override
    public void uploadTerminal(File file) {
        mView.onShowLoading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Same flow with this label. On success the src goes to getTerminal.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), "店铺照");
        becomeWholesalerModel.uploadPortrait(body, part)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    Log.d(TAG, "accept: 上传成功>>>>>>>>" +baseJson.toString());
                    if ("001005".equals(baseJson.getCode())){
                        mView.onHideLoading();
                        mView.onLogin();
                    } else if ("200".equals(baseJson.getCode())){
                        String result = gson.toJson(baseJson);
                        UploadImgBean uploadImgBean = gson.fromJson(result, UploadImgBean.class);
                        mView.getTerminal(uploadImgBean.getData().getSrc());
                        mView.onHideLoading();
                    } else {
                        mView.onHideLoading();
                        mView.onFail(baseJson.getErrMsg());
                    }
                }, throwable -> {
                    Log.d(TAG, "accept: 上传失败>>>>>>>>>>>"+throwable.getMessage());
                    mView.onHideLoading();
                    mView.onFail(throwable.getMessage());
                });
    }
}
