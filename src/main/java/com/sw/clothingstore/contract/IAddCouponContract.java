/*
 * Defines the coupon-adding contract. The view supplies form values as strings and receives
 * validation and result callbacks. The presenter has date selection and submission. The model
 * takes a JsonObject and returns an RxJava Observable of BaseJson.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 添加优惠券协议层
 */
public interface IAddCouponContract {
    interface IAddCouponView extends BaseView {
        String getCouponPrice();

        String getStartTime();

        String getEndTime();

        void setStartDate(String date);

        void setEndDate(String date);

        void onStartDateEmpty();

        void onEndDateEmpty();

        void onCouponPriceEmpty();

        String getAmountachieve();

        String getAmountLimit();

        void onAddCouponFailure(String msg);

        void onAddCouponSuccess();

        @Override
        void onLogin();

        void onServerError();

        /**
         * Returns an int, unlike the other getters in this view, which all return strings.
         */
        int getCouponType();

        void onNoCouponType();

    }

    interface IAddCouponPresenter {
        void selectDate(int type);      //type=1：开始，type=2：结束

        void addCoupon(String couponPrice, String amountLimit);
    }

    interface IAddCouponModel {
        Observable<BaseJson> addCoupon(@Body JsonObject jsonObject);
    }
}
