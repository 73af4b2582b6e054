/*
 * Implements the SMS-code step of the sign-in or change-password contract: getSmsCode passes the
 * phone number straight to the API's sendMessage call and returns its Observable.
 */
package com.sw.clothingstore.model.mine;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.contract.ISignInOrChangePasswordContract;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class SignOrChangePasswordModel implements ISignInOrChangePasswordContract.ISignInOrChangePasswordModel {

    @Override
    public Observable<BaseJson> getSmsCode(String phoneNumber) {
        return RetrofitClient.getInstance().getApi().sendMessage(phoneNumber);
    }
}
