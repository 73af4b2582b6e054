/*
 * Defines the MVP contract for requesting an SMS verification code. The view supplies the phone
 * number and receives one callback per outcome. The model performs the request for a given phone
 * and returns it as an Observable of BaseJson.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import io.reactivex.Observable;

public interface ISignInOrChangePasswordContract {
    interface ISignInOrChangePasswordView extends BaseView {
        String getPhone();

        //成功发送验证码
        void onGetSmsCodeSuccess();

        @Override
        void onError(String message);

        //服务器错误
        void onServerError();

        //手机号错误
        void onPhoneError();

        //手机号为空
        void onPhoneEmpty();

    }
    /**
     * getSmsCode here takes no phone argument, unlike the model call, so the number has to be
     * obtained elsewhere before calling the model.
     */
    interface ISignInOrChangePasswordPresenter {
        //请求验证码

        void getSmsCode();
    }
    interface ISignInOrChangePasswordModel {
        //请求验证码
        Observable<BaseJson> getSmsCode(String phone);
    }
}
