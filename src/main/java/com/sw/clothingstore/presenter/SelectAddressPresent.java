/*
 * Loads the three levels of a region picker, province, city and area, for the address selection
 * view through AddressModel. getProvince asks for level 1 under parentId 0, while getCity and
 * getArea ask for levels 2 and 3 under the chinaRegionId of the DataBean picked one level up, so a
 * level can only be requested once the level above it has been shown. Every response is logged;
 * code 001005 calls onLogin, 000000 is re-parsed into AddressBean and passed to the matching
 * setter, and any other code or stream error calls onFail.
 */
package com.sw.clothingstore.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.mine.AddressBean;
import com.sw.clothingstore.contract.IAddressContract;
import com.sw.clothingstore.model.AddressModel;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class SelectAddressPresent extends BasePresenter<IAddressContract.ISelectAddressView> implements IAddressContract.ISelectAddressPresenter {

    private String TAG = "SelectAddressPresent";
    private AddressModel addressModel;
    /**
     * Shared by the three handlers to turn the generic BaseJson into AddressBean.
     */
    private Gson gson;

    public SelectAddressPresent() {
        this.addressModel = new AddressModel();
        this.gson = new Gson();
    }

    @Override
    public void getProvince(String shopId, String token) {
        //创建Maps
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);
        // The province query is the only one with a fixed parentId of 0; searchLevel is sent as
        // the string "1" while parentId is a number.
        params.addProperty("parentId", 0);
        params.addProperty("searchLevel", "1");

        addressModel.getProvince(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        Log.d(TAG, "accept: 获取成功>>>>>>>>" + baseJson.toString());
                        if ("001005".equals(baseJson.getErrCode())) {
                            // For 001005 onLogin is the only callback; no setter and no onFail
                            // runs.
                            mView.onLogin();
                        } else if ("000000".equals(baseJson.getErrCode())) {
                            //成功
                            String strJson = gson.toJson(baseJson);
                            // Writes BaseJson back to JSON and reads it as AddressBean so data
                            // becomes a typed list for setProvince; Gson skips fields that
                            // AddressBean lacks.
                            AddressBean beans = gson.fromJson(strJson, AddressBean.class);
                            mView.setProvince(beans.getData());
                        } else {
                            //加载失败
                            mView.onFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //加载失败
                        Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + throwable.getMessage());
                        mView.onFail();
                    }
                });
    }

    @Override
    public void getCity(String shopId, String token, AddressBean.DataBean dataBean) {
        //创建Maps
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);
        // dataBean is the entry picked from the level above, and its chinaRegionId becomes
        // parentId; a null dataBean throws here before any request is made.
        params.addProperty("parentId", dataBean.getChinaRegionId());
        params.addProperty("searchLevel", "2");

        addressModel.getCity(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        Log.d(TAG, "accept: 获取成功>>>>>>>>" + baseJson.toString());
                        // Same dispatch as getProvince, with the parsed list going to setCity.
                        if ("001005".equals(baseJson.getErrCode())) {
                            mView.onLogin();
                        } else if ("000000".equals(baseJson.getErrCode())) {
                            //成功 data相应的字段转换成AddressBean类
                            String strJson = gson.toJson(baseJson);
                            AddressBean beans = gson.fromJson(strJson, AddressBean.class);
                            mView.setCity(beans.getData());
                        } else {
                            //获取失败
                            mView.onFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //获取失败
                        Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + throwable.getMessage());
                        mView.onFail();
                    }
                });
    }

    @Override
    public void getArea(String shopId, String token, AddressBean.DataBean dataBean) {
        //创建Maps
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);
        // As in getCity, the chinaRegionId of the entry picked one level up becomes parentId, and
        // a null dataBean throws before the request is built.
        params.addProperty("parentId", dataBean.getChinaRegionId());
        params.addProperty("searchLevel", "3");

        // The error handler is a lambda here but does the same as the Consumer classes in the
        // other two methods.
        addressModel.getArea(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose()).subscribe(new Consumer<BaseJson>() {
            @Override
            public void accept(BaseJson baseJson) throws Exception {
                Log.d(TAG, "accept: 获取成功>>>>>>>>" + baseJson.toString());
                if ("001005".equals(baseJson.getErrCode())) {
                    mView.onLogin();
                } else if ("000000".equals(baseJson.getErrCode())) {
                    //成功 data相应的字段转换成AddressBean类
                    String strJson = gson.toJson(baseJson);
                    AddressBean beans = gson.fromJson(strJson, AddressBean.class);
                    mView.setArea(beans.getData());
                } else {
                    //获取失败
                    mView.onFail();
                }
            }
        }, throwable -> {
            //获取失败
            Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + throwable.getMessage());
            mView.onFail();
        });
    }
}
