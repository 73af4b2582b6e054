/*
 * Groups contracts for three address screens: a list view with its presenter, a province-city-area
 * picker, and an add or edit form. Every model method takes a JsonObject and returns an RxJava
 * Observable of untyped BaseJson, so callers unwrap the payload themselves. The add, delete and
 * update presenter calls take a token plus either an address id or a prebuilt JSON string.
 */
package com.sw.clothingstore.contract;

import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BaseView;
import com.sw.clothingstore.bean.AddressesListBean;
import com.sw.clothingstore.bean.mine.AddressBean;
import com.sw.clothingstore.params.LogisticsAndServerCostParameter;

import io.reactivex.Observable;

import java.util.List;

public interface IAddressContract {
    interface IAddressView extends BaseView {
        void onFail();

        /**
         * Takes AddressesListBean.DataBean items, the same type that deleteAddress and
         * updateAddress receive for a single entry.
         */
        void setAddressData(List<AddressesListBean.DataBean> list);

        void refreshReceiveAddress(List<LogisticsAndServerCostParameter> parameters,String edOrderAddressTv);

        void deleteAddress(AddressesListBean.DataBean item);

        void updateAddress(AddressesListBean.DataBean item );
    }

    interface IAddressPresenter {
        void findAddress(String userId, String token);

        /**
         * spuId is typed Object, so any value compiles here, including null and a boxed number.
         */
        void logisticsAndServerCost(String goodsId, String shopId, String count, Object spuId);
    }

    interface IAddressModel {
        Observable<BaseJson> findAddress(JsonObject jsonObject);

        Observable<BaseJson> deleteAddress(JsonObject jsonObject);

        Observable<BaseJson> addAddress(JsonObject jsonObject);

        Observable<BaseJson> getProvince(JsonObject jsonObject);

        Observable<BaseJson> getCity(JsonObject jsonObject);

        Observable<BaseJson> getArea(JsonObject jsonObject);

        Observable<BaseJson> updateAddress(JsonObject jsonObject);
    }

    /**
     * 填写地址界面
     */
    interface ISelectAddressView extends BaseView {

        void setProvince(List<AddressBean.DataBean> list);

        void setCity(List<AddressBean.DataBean> list);

        void setArea(List<AddressBean.DataBean> list);

        void onFail();
    }

    interface ISelectAddressPresenter {
        void getProvince(String countryId, String type);

        /**
         * Each picker step takes the record chosen one level up: getCity takes the selected
         * province bean and getArea the selected city bean.
         */
        void getCity(String countryId,String provinceId, AddressBean.DataBean pDataBean);

        void getArea(String countryId, String provinceId, AddressBean.DataBean cDataBean);

    }

    interface IAddAddressView extends BaseView {
        String getProvince();

        String getCity();

        String getArea();

        String getAddress();

        String getPhone();

        void onPhoneEmpty();

        void onPhoneError();

        void onAreaEmpty();

        void onAddressError();

        void onAddSuccess();

        void onAddFail();

        void onDeleteFail();

        void onUpdateSuccess();

        void onUpdateFail();

        void onDelSuccess();

        String getUserName();

        void onUserNameEmpty();

        void onDetailAddressEmpty();

        String getShoppingAddressId();

        /**
         * Returns a boxed Boolean, which may be null; unboxing a null result into a boolean throws
         * NullPointerException.
         */
        Boolean  getDefault();

    }

    interface IAddAddressPresenter {
        /**
         * The address goes in as a JSON string rather than as a JsonObject.
         */
        void addAddress(String token, String jsonString);

        void deleteAddress(String token, String addressId);

        void updateAddress(String token, String jsonString);
    }
}
