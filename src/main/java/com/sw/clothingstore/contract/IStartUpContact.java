/*
 * Defines the MVP contract for the splash screen. The presenter requests the first-screen image
 * URL from the model as an Observable. The view either shows it, navigates away, or receives the
 * error.
 */
package com.sw.clothingstore.contract;

import com.sw.clothingstore.base.BaseView;

import io.reactivex.Observable;

/**
 * 闪屏
 */

public interface IStartUpContact {
    interface IStartUpView extends BaseView{
        //初始化闪屏页面
        void setFirstImage(String url);
        //执行界面跳转,并且关闭倒计时
        void navigationAndCancel();
        //请求首屏图片失败
        void onError(Throwable e);
    }

    interface IStartUpPresenter{
        //请求首屏图片
        void requestFirstImage();
    }
    interface IStartUpModel{
        //获取首屏图片
        Observable<String> getFirstImage();
    }
}
