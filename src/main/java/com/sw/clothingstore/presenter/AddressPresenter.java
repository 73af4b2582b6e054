/*
 * Loads the user's shipping addresses for display, either as a plain list or as part of the
 * logistics and service cost reply. Both methods share one pipeline: ErrorTransform, io-to-main
 * threading, and a map that fails on any code other than "000000". The pipeline then flattens the
 * list, sorts default addresses first and collects the items back into one list for
 * setAddressData. Any error along the way ends in onFail.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.AddressesListBean;
import com.sw.clothingstore.bean.LogisticsAndServerCostBean;
import com.sw.clothingstore.contract.IAddressContract;
import com.sw.clothingstore.model.AddressModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.Observable;

import java.util.Comparator;

/**
 * @Description: 地址的presenter
 */
public class AddressPresenter extends BasePresenter<IAddressContract.IAddressView> implements IAddressContract.IAddressPresenter {

    private String TAG = "AddressPresenter";
    private AddressModel addressModel = new AddressModel();

    private Gson gson = new Gson();

    @Override
    public void findAddress(String shopId, String token) {
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);

        addressModel.findAddress(params)
                .compose(new ErrorTransform<>())
                .compose(RxScheduler.Obs_io_main())
                .map(baseJson -> {
                    if (!"000000".equals(baseJson.getErrCode()))
                        throw new RuntimeException(baseJson.getErrMsg());
                    else {
                        // Round-trips the reply through Gson to read it as AddressesListBean and
                        // get a typed data list.
                        String str = gson.toJson(baseJson);
                        AddressesListBean bean = gson.fromJson(str, AddressesListBean.class);
                        return bean.getData();
                    }
                })
                .concatMap(list -> Observable.fromIterable(list))
                //从大到小
                .sorted((Comparator<? super AddressesListBean.DataBean>) (bean1, bean2) -> {
                    // A default entry scores +1 and any other entry −1, and the result is bean2's
                    // score minus bean1's. A default bean1 against a plain bean2 gives −1 − 1 =
                    // −2, so bean1 sorts first; equal flags give 0.
                    int result = bean2.getDefaultAddress() ? 1 : -1;
                    result -= bean1.getDefaultAddress() ? 1 : -1;
                    return result;
                })
                .toList()
                .toObservable()
                .as(mView.bindAutoDispose())
                .subscribe(
                        list -> mView.setAddressData(list), throwable -> mView.onFail()
                );
    }

    @Override
    public void logisticsAndServerCost(String shopId, String token, String totalPrice, Object parameters) {
        JsonObject params = new JsonObject();
        // Gson turns whatever object is passed into a JSON tree, which is nested under
        // "parameters".
        params.add("parameters", gson.toJsonTree(parameters));
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);
        params.addProperty("totalPrice", totalPrice);

        RetrofitClient.getInstance().getApi().logisticsAndServerCost(params)
                .compose(new ErrorTransform<>())
                .compose(RxScheduler.Obs_io_main())
                .map(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode()))
                        return baseJson.getData().getUserFindShippingAddressesResDTOS();
                    else throw new RuntimeException(baseJson.getErrMsg());
                })
                .concatMap(list -> Observable.fromIterable(list))
                //从大到小
                .sorted((Comparator<? super LogisticsAndServerCostBean.UserFindShippingAddressesResDTOSBean>) (bean1, bean2) -> {
                    int result = bean2.getDefaultAddress() ? 1 : -1;
                    result -= bean1.getDefaultAddress() ? 1 : -1;
                    return result;
                })
                .toList()
                .toObservable()
                .as(mView.bindAutoDispose())
                .subscribe(
                        list -> mView.setAddressData(list), throwable -> mView.onFail()
                );

    }
}
