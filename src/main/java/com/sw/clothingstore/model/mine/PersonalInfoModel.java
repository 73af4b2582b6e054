/*
 * Backs the personal-info contract with two network calls: a JSON profile update and a multipart
 * photo upload.
 */
package com.sw.clothingstore.model.mine;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.IPersonalInfoContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoModel implements IPersonalInfoContract.IPersonalInfoModel {

    @Override
    public Observable<BaseJson> updateUserInfo(JsonObject params) {
        return RetrofitClient.getInstance().getApi().updateUserInfo(params);
    }

    @Override
    public Observable<BaseJson> uploadPic(RequestBody spid, MultipartBody.Part photo) {
        // The upload goes through getUploadApi rather than getApi, a different API object from the
        // one updateUserInfo uses.
        return RetrofitClient.getInstance().getUploadApi().uploadPic(spid, photo);
    }
}
