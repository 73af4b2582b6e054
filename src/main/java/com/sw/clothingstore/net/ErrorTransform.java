/*
 * Checks the server's reply on an Observable and turns failures into readable errors. Upstream
 * errors go through onThrowable, which rewraps Retrofit HTTP errors, service-configuration errors
 * and JSON errors as RuntimeExceptions, keeping the original as the cause. Each BaseJson item then
 * goes through create: code "000000" is forwarded, "001005" logs the user out and opens the login
 * screen, and any other code fails the stream. Items of other types pass through unchanged.
 */
package com.sw.clothingstore.net;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.ui.activity.LoginActivity;
import com.sw.clothingstore.ui.activity.MainActivity;
import com.sw.clothingstore.utils.ActivityManagerUtil;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.io.IOException;
import java.util.ServiceConfigurationError;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @Description: 网络请求错误封装实体处理类
 */
public class ErrorTransform<T> implements ObservableTransformer<T, T> {

    private static Gson gson = new Gson();

    /**
     * Set by flat for each item, and read by create when that item's inner Observable is
     * subscribed.
     */
    private BaseJson entity;
    /**
     * Parses to 0. It is replaced by the HTTP status only when the error body cannot be read or
     * parsed.
     */
    private int code = Integer.parseInt("000000");
    private String errorMessage = "";

    private void create(ObservableEmitter<T> observer) {
        try {
            // An exception thrown in any branch lands in the catch below and reaches the
            // subscriber through onError.
            switch (entity.getErrCode()) {
                case "000000":
                    observer.onNext((T) entity); // 将后台返回实体转发下游
                    break;
                // Clears the login state, opens LoginActivity, finishes the current screen unless
                // it is MainActivity, then fails the stream with errMsg.
                case "001005":
                    MyApplication.logout();

                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    // Android requires this flag when startActivity is called on a context that is
                    // not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                    MyApplication.logout();

                    Activity activity = ActivityManagerUtil.getAppManager().currentActivity();
                    if (!(activity instanceof MainActivity))
                        activity.finish();

                    throw new RuntimeException(entity.getErrMsg());
                default: // 处理服务器返回的错误
                    // msg is preferred; when msg is null or empty, TextUtils.isEmpty sends the
                    // error to errMsg instead.
                    if (TextUtils.isEmpty(entity.getMsg()))
                        throw new RuntimeException(entity.getErrMsg());
                    else
                        throw new RuntimeException(entity.getMsg());
            }
        } catch (Exception e) {
            observer.onError(e); // 将异常转发下游
        } finally {
            // After onError the create emitter is already terminated and ignores this call, so
            // completion only matters on the success path.
            observer.onComplete(); // 转发完成事件，终止Observer
        }
    }

    private ObservableSource<T> flat(T value) {
        if (value instanceof BaseJson) {
            entity = (BaseJson) value;
            return Observable.create((ObservableOnSubscribe<T>) emitter -> create(emitter));
        } else {
            return Observable.just(value);
        }
    }

    private Observable<T> onThrowable(Throwable throwable) {
        RuntimeException runtimeException = null;

        // 处理Retrofit自身异常信息
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            try {
                // Tries the server's JSON error body first; a null body or unparsable text drops
                // to the status-code table in the catch.
                String errorString = httpException.response().errorBody().string();
                BaseJson error = gson.fromJson(errorString, BaseJson.class);
                runtimeException = new RuntimeException(error.getMsg(), throwable);
            } catch (Exception e2) {
                // Reached when the body cannot be read or parsed. For example, a 401 gives
                // "token无效" followed by the exception's message.
                code = httpException.code();
                // 400, 401, 402, 403 and 405 each get their own prefix; any other status, e.g.
                // 500, gets "未知错误" plus the exception message.
                switch (code) {
                    case 400:
                        errorMessage = "参数为空" + httpException.message();
                        break;
                    case 401:
                        errorMessage = "token无效" + httpException.message();
                        break;
                    case 402:
                        errorMessage = "数据库连接错误" + httpException.message();
                        break;
                    case 403:
                        errorMessage = "无记录" + httpException.message();
                        break;
                    case 405:
                        errorMessage = "token 无效" + httpException.message();
                        break;
                    default:
                        errorMessage = "未知错误" + httpException.message();
                }

                runtimeException = new RuntimeException(errorMessage, throwable);
            }
        }
        // 处理ServiceConfigurationError异常信息
        else if (throwable instanceof ServiceConfigurationError) {
            runtimeException = new RuntimeException("服务器错误", throwable);
        }
        // 处理JSONException异常信息
        else if (throwable instanceof JSONException) {
            runtimeException = new RuntimeException("数据解析错误", throwable);
        }

        // A throwable of any type not handled above is re-emitted as it is.
        return runtimeException != null ? Observable.error(runtimeException) : Observable.error(throwable);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // onErrorResumeNext sits before flatMap, so only upstream errors pass through onThrowable;
        // errors raised in create reach the subscriber as thrown.
        return upstream
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Throwable throwable) -> onThrowable(throwable))
                .flatMap(value -> flat(value));
    }
}
