/*
 * Defines the merchant application: four image uploads and a final submission. The presenter takes
 * each image as a File, while the model takes an OkHttp RequestBody and MultipartBody.Part, so a
 * conversion sits between the two. The view returns form text through its getters and receives
 * each uploaded path through a matching callback. It also has one empty-field callback per
 * required value.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.WholesalerBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 商家模块
 */
public interface IBecomeWholesaler {
    interface IBecomeWholesalerView extends BaseView {
        /**
         * Each of these four callbacks receives a path string and is paired with the upload method
         * of the same name.
         */
        void getPortrait(String portraitPath);

        void getLicense(String licensePath);

        void getTerminal(String terminalPath);

        void getNational(String nationalPath);

        String getRealName();

        String getPhoneNumber();

        String getShopArea();

        String getShopDetailAddress();

        String getShopAddress();

        String getShopName();

        String getProducts();

        void onSuccess();

        void onFail(String msg);

        void onShopImageEmpty();

        void onShopNameEmpty();

        void onShopAreaEmpty();

        void onDetailAddressEmpty();

        void onOwnerNameEmpty();

        void onContactMobileEmpty();

        void onShopMainProductsEmpty();

        void onIdCardPositiveEmpty();

        void onIdCardNegativeEmpty();

        void onShopBusinessLicenseEmpty();
    }

    interface IBecomeWholesalerPresenter {
        void uploadPortrait(File file);

        void uploadLicense(File file);

        void uploadTerminal(File file);

        void uploadNational(File file);

        /**
         * Takes the token and user id apart from the WholesalerBean; the model's applyWholesaler
         * accepts a single Map<String, Object> instead.
         */
        void applyWholesaler(String token, String baseUserId, WholesalerBean wholesalerBean);
    }

    interface IBecomeWholesalerModel {
        Observable<BaseJson> uploadPortrait(RequestBody requestFile, MultipartBody.Part body);

        Observable<BaseJson> uploadLicense(RequestBody requestFile, MultipartBody.Part body);

        Observable<BaseJson> uploadNational(RequestBody requestFile, MultipartBody.Part body);

        Observable<BaseJson> uploadTerminal(RequestBody requestFile, MultipartBody.Part body);

        /**
         * Takes a map rather than a JsonObject, unlike the upload methods, which take multipart
         * parts.
         */
        Observable<BaseJson> applyWholesaler(Map<String, Object> jsonObject);
    }
}
