package com.sw.clothingstore.presenter;

import android.text.TextUtils;
import android.util.Log;

import b.c.a.e_2;
import b.c.a.m;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.contract.IAddressContract;
import com.sw.clothingstore.model.AddressModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.utils.CheckUtils;

import f.b.a.c_2;

/**
 * @Description: 添加地址的presenter
 */
public class AddAddressPresenter extends BasePresenter<IAddressContract.IAddAddressView> implements IAddressContract.IAddAddressPresenter {

    private String TAG = "AddAddressPresenter";
    private AddressModel addressModel = new AddressModel();

    private e_2 gson = new e_2();

    /**
     * Checks run in a fixed order and stop at the first failure: name, empty phone, phone format,
     * address, then province, city and area together. A request is sent only when all of them
     * pass.
     */
    @Override
    public void addAddress(String shopId, String token) {
        if (TextUtils.isEmpty(mView.getUserName())) {
            mView.onUserNameEmpty();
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
        if (TextUtils.isEmpty(mView.getAddress())) {
            mView.onAddressError();
            return;
        }

        String province = mView.getProvince();
        String city = mView.getCity();
        String area = mView.getArea();
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            mView.onAreaEmpty();
            return;
        }

        // These values are read from the view again here rather than reused from the checks above.
        m params = new m();
        params.a("shopId", shopId);
        params.a("token", token);
        params.a("receiverProvince", mView.getProvince());
        params.a("receiverCity", mView.getCity());
        params.a("receiverArea", mView.getArea());
        params.a("receiverAddress", mView.getAddress());
        params.a("receiverName", mView.getUserName());
        params.a("receiverMobile", mView.getPhone());
        params.a("defaultAddress", mView.getDefault());

        addressModel.addAddress(params)
                .a(RxScheduler.Obs_io_main())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                    // Only errCode "000000" counts as success. Any other code, like a stream
                    // error, ends in onAddFail.
                    if ("000000".equals(baseJson.getErrCode())) {
                        Log.d(TAG, "accept: 添加成功>>>>>>>>" + baseJson.toString());
                        // On every successful add, update and delete, the refresh message goes to
                        // c_2.c().b before the view is told.
                        c_2.c().b(new EventBusMsgBean("TYPE_REFRESH_ADDRESS", null));
                        mView.onAddSuccess();
                    } else mView.onAddFail();
                }, throwable -> {
                    Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onAddFail();
                });
    }

    @Override
    public void updateAddress(String shopId, String token) {
        // Unlike addAddress, only phone format and address are checked, and only after params are
        // built. Name and region are sent exactly as the view returns them.
        m params = new m();
        params.a("shopId", shopId);
        params.a("token", token);
        params.a("receiverProvince", mView.getProvince());
        params.a("receiverCity", mView.getCity());
        params.a("receiverArea", mView.getArea());
        params.a("receiverAddress", mView.getAddress());
        params.a("receiverName", mView.getUserName());
        params.a("receiverMobile", mView.getPhone());
        // shoppingAddressId selects which stored address is replaced.
        params.a("shoppingAddressId", mView.getShoppingAddressId());
        params.a("defaultAddress", mView.getDefault());

        if (!checkLegal()) return;

        addressModel.updateAddress(params)
                .a(RxScheduler.Obs_io_main())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        Log.d(TAG, "accept: 修改成功>>>>>>>>" + baseJson.toString());
                        c_2.c().b(new EventBusMsgBean("TYPE_REFRESH_ADDRESS", null));
                        mView.onUpdateSuccess();
                    } else mView.onUpdateFail();

                }, throwable -> {
                    Log.d(TAG, "accept: 修改失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onUpdateFail();
                });
    }

    @Override
    public void deleteAddress(String shopId, String token) {
        // Nothing is checked here. The request goes out with whatever shoppingAddressId the view
        // holds.
        m params = new m();
        params.a("shopId", shopId);
        params.a("token", token);
        params.a("shoppingAddressId", mView.getShoppingAddressId());

        addressModel.deleteAddress(params)
                .a(RxScheduler.Obs_io_main())
                .a(mView.bindAutoDispose())
                .a(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        Log.d(TAG, "accept: 删除成功>>>>>>>>" + baseJson.toString());
                        c_2.c().b(new EventBusMsgBean("TYPE_REFRESH_ADDRESS", null));
                        mView.onDelSuccess();
                    } else mView.onDeleteFail();
                }, throwable -> {
                    Log.d(TAG, "accept: 删除失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onDeleteFail();
                });
    }

    /**
     * Phone is checked before address. Returns false at the first failing check, after notifying
     * the view.
     */
    private boolean checkLegal() {
        if (!CheckUtils.isPhone(mView.getPhone())) {
            mView.onPhoneError();
            return false;
        }

        if (TextUtils.isEmpty(mView.getAddress())) {
            mView.onAddressError();
            return false;
        }
        return true;
    }

}
