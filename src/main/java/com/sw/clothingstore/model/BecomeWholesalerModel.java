/*
 * Backs the wholesaler application. Four upload methods send one multipart picture each through
 * getUploadApi(), and applyWholesaler posts a map of fields through getApi(). The class holds no
 * state, and nothing here links an upload result to the later application call.
 */
package com.sw.clothingstore.model;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IBecomeWholesaler;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BecomeWholesalerModel implements IBecomeWholesaler.IBecomeWholesalerModel {
    /**
     * The license, national, terminal and portrait uploads all go to the same uploadPic call. Only
     * the description and file part that the caller builds tell them apart on the wire.
     */
    @Override
    public Observable<BaseJson> uploadLicense(RequestBody description, MultipartBody.Part file) {
        return RetrofitClient.getInstance().getUploadApi().uploadPic(description,file);
    }

    @Override
    public Observable<BaseJson> uploadNational(RequestBody description, MultipartBody.Part file) {
        return RetrofitClient.getInstance().getUploadApi().uploadPic(description,file);
    }

    @Override
    public Observable<BaseJson> uploadTerminal(RequestBody description, MultipartBody.Part file) {
        return RetrofitClient.getInstance().getUploadApi().uploadPic(description,file);
    }

    @Override
    public Observable<BaseJson> uploadPortrait(RequestBody description, MultipartBody.Part file) {
        return RetrofitClient.getInstance().getUploadApi().uploadPic(description,file);
    }

    @Override
    public Observable<BaseJson> applyWholesaler(Map<String, Object> params) {
        return RetrofitClient.getInstance().getApi().applyWholesaler(params);
    }
}
