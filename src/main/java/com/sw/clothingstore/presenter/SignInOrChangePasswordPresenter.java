/*
 * Requests an SMS verification code for the phone number the view currently holds. It validates
 * the number before calling the model and reports each outcome through a separate view callback.
 */
package com.sw.clothingstore.presenter;

import android.text.TextUtils;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.contract.ISignInOrChangePasswordContract;
import com.sw.clothingstore.model.mine.SignOrChangePasswordModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.utils.CheckUtils;

import io.reactivex.functions.Consumer;

public class SignInOrChangePasswordPresenter extends BasePresenter<ISignInOrChangePasswordContract.ISignInOrChangePasswordView>
        implements ISignInOrChangePasswordContract.ISignInOrChangePasswordPresenter {

    /**
     * Set once in the constructor to SignOrChangePasswordModel.
     */
    private ISignInOrChangePasswordContract.ISignInOrChangePasswordModel mModel;

    public SignInOrChangePasswordPresenter() {
        mModel = new SignOrChangePasswordModel();
    }

    /**
     * Checks run in a fixed order: attached view, then non-empty phone, then CheckUtils.isPhone.
     * Only the first failing check is reported, and no request is sent unless all pass.
     */
    @Override
    public void getSmsCode() {
        // Returns without any callback when no view is attached, since the checks below read the
        // phone from mView.
        if (!isAttachView()) {
            return;
        }

        String phone = mView.getPhone();

        if (TextUtils.isEmpty(phone)) {
            mView.onPhoneEmpty();
            return;
        }

        if (!CheckUtils.isPhone(phone)) {
            mView.onPhoneError();
            return;
        }

        mModel.getSmsCode(phone)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson objectBaseJson) throws Exception {
                        // Any other code passes the server's errMsg to onError. A thrown error
                        // instead calls onServerError with no message.
                        if ("000000".equals(objectBaseJson.getErrCode())) {
                            mView.onGetSmsCodeSuccess();
                        } else {
                            String errMsg = objectBaseJson.getErrMsg();
                            mView.onError(errMsg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onServerError();
                    }
                });
    }
}
