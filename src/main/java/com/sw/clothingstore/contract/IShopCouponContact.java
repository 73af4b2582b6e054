/*
 * Declares the shop coupon contract. The presenter requests coupons by status and page. The model
 * returns ShopCouponBean directly rather than inside BaseJson, and deletes coupons by JsonObject.
 * The view gets the coupons or a failure message tagged with the same status, a deleted coupon id,
 * or a server error code.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.mine.ShopCouponBean;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public interface IShopCouponContact {

    interface IShopCouponView extends BaseView{

        void onServerError(int code);

        void showShowCoupon(ShopCouponBean couponData, int status);

        void onShopCouponFailure(String message, int status);

        void onDeleteSuccess(String couponId);

    }

    interface IShopCouponPresenter {

        /**
         * 获取优惠券
         * @param status
         * @param userNo
         * @param token
         * @param page
         */
        void getShowList(int status,String userNo, String token, int page);
    }

    interface IShopCouponModel {

        Observable<ShopCouponBean> shopCouponList(JsonObject body);

        /**
         * Passes body through unchanged to deleteCoupon.
         */
        default Observable<BaseJson> deleteCoupon(JsonObject body) {
            return RetrofitClient.getInstance().getApi().deleteCoupon(body);
        }
    }

}
