/*
 * Presenter for the personal info screen: it changes the nickname, uploads a new avatar image and
 * records the new avatar. upload sends the image as a multipart request. On success it reads the
 * stored image URL from the response and calls updateUserPhoto. Both update methods call the same
 * updateUserInfo endpoint, differing only in the field they send. Each one writes the new value to
 * local preferences through SPUtils only after the server returns "000000", so the cache follows
 * the server.
 */
package com.sw.clothingstore.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.community.UploadImgBean;
import com.sw.clothingstore.contract.IPersonalInfoContract;
import com.sw.clothingstore.model.mine.PersonalInfoModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.utils.SPUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoPresenter extends BasePresenter<IPersonalInfoContract.IPersonalInfoView> implements IPersonalInfoContract.IPersonalInfoPresenter {
    private static final String TAG = "PersonalInfoPresenter";

    private PersonalInfoModel personalInfoModel = new PersonalInfoModel();
    private Gson gson = new Gson();


    @Override
    public void updateUserInfo(final String newNickname, String shopId, String token, final Context mContext) {
        JsonObject params = new JsonObject();
        params.addProperty("shopId",shopId);
        params.addProperty("token", token);
        params.addProperty("newNickname",newNickname);
        personalInfoModel.updateUserInfo(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    Log.d(TAG, "accept: 修改成功>>>>>>>>"+json.toString());
                    if ("000000".equals(json.getErrCode())){
                        // Caches the new nickname under "userName" before notifying the view.
                        SPUtils.put(mContext,"userName",newNickname);
                        mView.onNickNameSuccess(newNickname);
                    } else {
                        mView.onFail(json.getErrMsg());
                    }
                }, throwable -> {
                    Log.d(TAG, "accept: 修改失败>>>>>>>>>>>"+throwable.getMessage());
                    mView.onFail(throwable.getMessage());
                });
    }

    @Override
    public void updateUserPhoto(final String newAvatar, final Context mContext, String shopId, String token) {
        JsonObject params = new JsonObject();
        params.addProperty("shopId",shopId);
        params.addProperty("token", token);
        params.addProperty("newAvatar",newAvatar);
        personalInfoModel.updateUserInfo(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    Log.d(TAG, "accept: 修改成功>>>>>>>>"+json.toString());
                    if ("000000".equals(json.getErrCode())){
                        // The server-side avatar URL, not the local file path, is what gets cached
                        // under "avatar".
                        SPUtils.put(mContext,"avatar",newAvatar);
                        mView.onSuccess(newAvatar);
                    } else {
                        mView.onFail(json.getErrMsg());
                    }
                }, throwable -> {
                    Log.d(TAG, "accept: 修改失败>>>>>>>>>>>"+throwable.getMessage());
                    mView.onFail(throwable.getMessage());
                });
    }

    @Override
    public void upload(String filepath, final Context mContext, final String shopId, final String token) {
        final File file = new File(filepath);//filePath 图片地址
        // The part is always typed image/jpg whatever the file's extension. OkHttp reads the file
        // only when the request body is written.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The server reads the image from form field "file", named after the local file.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                file.getName(), requestBody);
        RequestBody courseName = RequestBody.create(MediaType.parse("multipart/form-data"), "头像");
        personalInfoModel.uploadPic(courseName, part)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    Log.d(TAG, "accept: 上传成功>>>>>>>>"+json.toString());
                   // The upload response is checked with getCode rather than getErrCode: "001005"
                   // asks the view to log in again, "200" is success, and anything else calls
                   // onFail with the server message.
                   if ("001005".equals(json.getCode())){
                        mView.onLogin();
                    } else if ("200".equals(json.getCode())){
                        //成功  取得图片url，修改用户信息
                       String s = gson.toJson(json);
                       // The response is serialized back to JSON and parsed as UploadImgBean to
                       // get typed access to data.src, the uploaded image URL.
                       UploadImgBean bean = gson.fromJson(s,UploadImgBean.class);
                       // The avatar is saved locally by updateUserPhoto, only after the server
                       // accepts it.
                       updateUserPhoto(bean.getData().getSrc(),mContext,shopId,token);

                   } else {
                       mView.onFail(json.getErrMsg());
                   }
                }, throwable -> {
                    Log.d(TAG, "accept: 上传失败>>>>>>>>>>>"+throwable.getMessage());
                    mView.onFail(throwable.getMessage());
                });

    }


}
