package com.sw.clothingstore.presenter;

import b.c.a.e_2;
import b.c.a.m;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.AddressesListBean;
import com.sw.clothingstore.bean.LogisticsAndServerCostBean;
import com.sw.clothingstore.contract.IAddressContract;
import com.sw.clothingstore.model.AddressModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;
import com.sw.clothingstore.net.RxScheduler;

import d.a.q;

import java.util.Comparator;

/**
 * @Description: 地址的presenter
 */
public class AddressPresenter extends BasePresenter<IAddressContract.IAddressView> implements IAddressContract.IAddressPresenter {

    private String TAG = "AddressPresenter";
    private AddressModel addressModel = new AddressModel();

    private e_2 gson = new e_2();

    @Override
    public void findAddress(String shopId, String token) {
        m params = new m();
        params.a("shopId", shopId);
        params.a("token", token);

        addressModel.findAddress(params)
                .a(new ErrorTransform<>())
                .a(RxScheduler.Obs_io_main())
                .f(baseJson -> {
                    // A non-success code becomes an error, so the view gets onFail instead of
                    // data.
                    if (!"000000".equals(baseJson.getErrCode()))
                        throw new RuntimeException(baseJson.getErrMsg());
                    else {
                        // Round trip through a String to read the reply as AddressesListBean.
                        String str = gson.a(baseJson);
                        AddressesListBean bean = gson.a(str, AddressesListBean.class);
                        return bean.getData();
                    }
                })
                .a(list -> q.a(list))
                //从大到小
                .a((Comparator<? super AddressesListBean.DataBean>) (bean1, bean2) -> {
                    // Gives 2 when only bean2 is the default, -2 when only bean1 is, and 0
                    // otherwise, so default addresses sort ahead of the rest.
                    int result = bean2.getDefaultAddress() ? 1 : -1;
                    result -= bean1.getDefaultAddress() ? 1 : -1;
                    return result;
                })
                .i()
                .b()
                .a(mView.bindAutoDispose())
                .a(
                        list -> mView.setAddressData(list), throwable -> mView.onFail()
                );
    }

    @Override
    public void logisticsAndServerCost(String shopId, String token, String totalPrice, Object parameters) {
        m params = new m();
        params.a("parameters", gson.b(parameters));
        params.a("shopId", shopId);
        params.a("token", token);
        params.a("totalPrice", totalPrice);

        RetrofitClient.getInstance().getApi().logisticsAndServerCost(params)
                .a(new ErrorTransform<>())
                .a(RxScheduler.Obs_io_main())
                .f(baseJson -> {
                    // Same rule as findAddress: only "000000" yields the address list. Any other
                    // code reaches onFail.
                    if ("000000".equals(baseJson.getErrCode()))
                        return baseJson.getData().getUserFindShippingAddressesResDTOS();
                    else throw new RuntimeException(baseJson.getErrMsg());
                })
                .a(list -> q.a(list))
                //从大到小
                .a((Comparator<? super LogisticsAndServerCostBean.UserFindShippingAddressesResDTOSBean>) (bean1, bean2) -> {
                    // Same default-first ordering as findAddress.
                    int result = bean2.getDefaultAddress() ? 1 : -1;
                    result -= bean1.getDefaultAddress() ? 1 : -1;
                    return result;
                })
                .i()
                .b()
                .a(mView.bindAutoDispose())
                .a(
                        list -> mView.setAddressData(list), throwable -> mView.onFail()
                );

    }
}
