/*
 * Declares the profile-editing contract. The presenter uploads an image and updates the nickname
 * or photo. The model sends a multipart upload or a JsonObject update, both returning an
 * Observable of BaseJson. The view is told the uploaded image path, the new nickname, or a failure
 * message. INickNameView adds nothing beyond BaseView.
 */
package com.sw.clothingstore.contract;

import android.content.Context;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IPersonalInfoContract {

    interface IPersonalInfoModel {

        Observable<BaseJson> uploadPic(RequestBody file, MultipartBody.Part part);

        /**
         * 修改用户信息
         * @param requestBody
         * @return
         */
        Observable<BaseJson> updateUserInfo(JsonObject requestBody);
    }

    interface IPersonalInfoView extends BaseView{

        void onSuccess(String imgPath);

        void onFail(String msg);

        void onNickNameSuccess(String nickName);
    }


    interface IPersonalInfoPresenter {

        /**
         * Context is the second argument here and in updateUserPhoto but the last in
         * updateUserInfo, so argument order must be checked per method.
         */
        void upload(String userNo,Context context, String token,String imgUrl);

        /**
         * 修改用户信息
         * @param userNo
         * @param context
         * @param token
         * @param nickName
         */
        void updateUserInfo(String userNo, String token, String nickName, Context context);

        /**
         * 修改用户头像
         * @param userNo
         * @param context
         * @param token
         * @param photo
         */
        void updateUserPhoto(String userNo, Context context, String token, String photo);
    }


    interface INickNameView extends BaseView{

    }


}
