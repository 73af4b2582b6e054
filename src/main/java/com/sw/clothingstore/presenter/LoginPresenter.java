/*
 * Handles store login by mobile and password, by mobile and SMS code, and by SHARE_MEDIA.WEIXIN
 * authorisation through UMShareAPI. The two form logins check input, post it through LoginModel
 * and, on "000000", turn the untyped data into UserInfo. Every successful path ends in the private
 * login(UserInfo), which saves the session and updates the view, followed by loginHX for the
 * EMClient chat sign-in. The WEIXIN path bridges the SDK's callbacks into an Rx stream through the
 * emitter field, which wxLogin sets and this class's UMAuthListener methods use.
 */
package com.sw.clothingstore.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sw.clothingstore.R;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.base.BaseResultEntity;
import com.sw.clothingstore.bean.UserInfo;
import com.sw.clothingstore.contract.ILoginContract;
import com.sw.clothingstore.model.LoginModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.ui.activity.LoginActivity;
import com.sw.clothingstore.utils.CheckUtils;
import com.sw.clothingstore.utils.GSONUtils;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginActivity> implements ILoginContract.ILoginPresenter, UMAuthListener {
    private String TAG = "LoginPresenter";

    /**
     * Used for the share API, for SPUtils storage and for toasts.
     */
    private Context mContext;
    private UMShareAPI umShareAPI;
    /**
     * Set inside wxLogin's Observable.create and used by onComplete, onError and onCancel. Each
     * wxLogin call overwrites it, so the callbacks always feed the most recently started stream.
     */
    private ObservableEmitter<Map<String, String>> emitter;
    private LoginModel loginModel = new LoginModel();
    /**
     * Holds the user info map from the last authorisation, so a "001006" reply can pass it to
     * bindPhone.
     */
    private Map<String, String> wxInfoMap;
    private Gson gson = new Gson();


    public LoginPresenter(Context context) {
        mContext = context;
        umShareAPI = UMShareAPI.get(context);
    }

    /**
     * 登录环信
     * @param account 账号
     * @param profile 用户信息
     */
    private void loginHX(String account,UserInfo profile){
        // The chat login result is only logged. A failure here leaves the app session saved by
        // login(profile) in place.
        EMClient.getInstance().login(account, profile.getHxPassWord(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: >>>>>>登录成功");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: >>>>>>>>>>>>>" + message);
            }
        });
    }

    /**
     * 获取短信验证码
     * @param phoneNumber  电话号码
     */
    public void getSmsCode(String phoneNumber) {
        // Returns silently when no view is attached, because every callback below uses mView.
        if (!isAttachView()) {
            return;
        }
        loginModel.getSmsCode(phoneNumber)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson verifyCodeBaseResult) throws Exception {
                        // A "000000" code confirms the code was sent; any other code shows the
                        // server's message.
                        if("000000".equals(verifyCodeBaseResult.getErrCode())){
                            mView.onGetSmsCodeSuccess();
                        }else{
                            String msg = verifyCodeBaseResult.getErrMsg();
                            mView.onError(msg);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String msg = throwable.getMessage();
                        mView.onError(msg);
                    }
                });
    }

    @Override
    public void login() {
        JsonObject params = new JsonObject();
        if (!isAttachView()) {
            return;
        }

        // Checks run in the order empty mobile, phone format, then empty password. The first one
        // that fails reports to the view and returns before loading is shown or a request is made.
        String mobile = mView.getMobile();
        String password = mView.getPassword();

        if (TextUtils.isEmpty(mobile)) {
            mView.onEmptyMobile();
            return;
        }

        if (!CheckUtils.isPhone(mobile)) {
            mView.onMobileError();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            mView.onEmptyPassword();
            return;
        }
        params.addProperty("mobile",mobile);
        params.addProperty("password",password);
        // Loading is shown only after validation passes; login(profile) hides it on success.
        mView.onShowLoading();
        loginModel.login(params).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResultEntity>() {
                    @Override
                    public void accept(BaseResultEntity user) throws Exception {
                        // "001002" is checked first and shows the server's message. Any other code
                        // that is not "000000" falls through to the message-less onLoginFail.
                        if("001002".equals(user.getErrCode())){
                            mView.onLoginFail(user.getErrMsg());
                            return;
                        }
                        if("000000".equals(user.getErrCode())) {
                            // The data is untyped, so it goes through Gson into UserInfo, and the
                            // mobile that was entered is then stored on the profile.
                            UserInfo profile = GSONUtils.fromJson(gson.toJson(user.getData()), UserInfo.class);
                            profile.setPhone(mobile);
                            //保存用户信息
                            login(profile);
                            //登录环信
                            loginHX(mobile,profile);
                        }else {
                            mView.onLoginFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoginFail();
                    }
                });
    }

    @Override
    public void wxLogin() {
        // Starts only if the WEIXIN app is installed; otherwise the user sees the
        // please_install_wx toast.
        if(UMShareAPI.get(mContext).isInstall(mView, SHARE_MEDIA.WEIXIN)){
            // The create block stores the emitter and starts getPlatformInfo with this presenter
            // as listener. The user info map is emitted later, from onComplete.
            Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                UMShareConfig config = new UMShareConfig();
                // Configures the SDK to authorise when it fetches user info, before the request
                // starts.
                config.isNeedAuthOnGetUserInfo(true);
                umShareAPI.setShareConfig(config);
                // The double cast lets the Object-typed emitter be stored as the Map-typed field
                // that the listener methods emit through; flatMap casts the emitted item back to a
                // map.
                LoginPresenter.this.emitter =  (ObservableEmitter<Map<String,String>>) (ObservableEmitter) emitter;
                umShareAPI.getPlatformInfo(mView,SHARE_MEDIA.WEIXIN, LoginPresenter.this);
            }).observeOn(Schedulers.io())
                    .flatMap(upstream -> {
                        wxInfoMap = (Map<String,String>) upstream;
                        JsonObject params = new JsonObject();
                        params.addProperty("openId",wxInfoMap.get("openid"));
                        return loginModel.wxLogin(params);
                    }).observeOn(AndroidSchedulers.mainThread())
                    .as(mView.bindAutoDispose())
                    .subscribe((s -> {
                        // "000000" gives typed UserInfo directly, with no Gson round trip, and the
                        // chat login uses the profile's own phone. "001006" sends the user to
                        // bindPhone; any other code is ignored.
                        if("000000".equals(s.getErrCode())){
                            UserInfo profile = s.getData();
                            login(profile);
                            loginHX(profile.getPhone(),s.getData());
                        }else if("001006".equals(s.getErrCode())){
                            mView.bindPhone(wxInfoMap);
                        }
                    }),ToastUtils.getInstance(mContext)::showToast);
        }else{
            ToastUtils.getInstance(mContext).showToast(mContext.getString(R.string.please_install_wx));
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Emits the user info map once and then completes, which lets the flatMap step run.
        emitter.onNext(map);
        emitter.onComplete();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Forwards the SDK error to the stream's error consumer.
        emitter.onError(throwable);
        emitter.onComplete();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        // Completes without emitting a value, so flatMap and the server request never run; only an
        // "onCancel" toast appears.
        emitter.onComplete();
        ToastUtils.getInstance(mContext).showToast("onCancel");
    }

    /**
     * 手机验证码登录
     *
     * @param mobile  电话号码
     * @param password 验证码
     */
    public void sMsCodelogin(String mobile, String password) {
        JsonObject params = new JsonObject();
        if (!isAttachView()) {
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            mView.onEmptyMobile();
            return;
        }
        if (!CheckUtils.isPhone(mobile)) {
            mView.onMobileError();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.onEmptyPassword();
            return;
        }
        params.addProperty("phoneNumber",mobile);
        params.addProperty("code",password);
        mView.onShowLoading();
        loginModel.smsCodesLogin(params).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseResultEntity>() {
                    @Override
                    public void accept(BaseResultEntity user) throws Exception {
                        if("001002".equals(user.getErrCode())){
                            mView.onLoginFail(user.getErrMsg());
                            return;
                        }
                        if("000000".equals(user.getErrCode())) {
                            UserInfo profile = GSONUtils.fromJson(gson.toJson(user.getData()), UserInfo.class);
                            profile.setPhone(mobile);
                            login(profile);
                            loginHX(mobile,profile);
                        }else {
                            mView.onLoginFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onLoginFail();
                    }
                });
    }


    /**
     * The shared success step. It saves shop_id, token, userName, avatar and shop_type with
     * SPUtils, sets the global user info, and only then calls deposit and hides loading.
     */
    private void login(UserInfo profile) {
        SPUtils.put(mContext, "shop_id", profile.getShop_id());
        SPUtils.put(mContext, "token", profile.getToken());
        SPUtils.put(mContext, "userName", profile.getUserName());
        // A null avatar is stored as an empty string instead.
        if(profile.getAvatar() == null){
            SPUtils.put(mContext, "avatar", "");
        } else {
            SPUtils.put(mContext, "avatar", profile.getAvatar());
        }
        SPUtils.put(mContext, "shop_type", profile.getShop_type());
        MyApplication.setUserInfo(profile);
        mView.deposit();
        mView.onHideLoading();
    }
}
