/*
 * Presenter for the add/edit address form. It reads field values from the view, checks them, and
 * sends add, update or delete requests through AddressModel. Each request is built as a
 * JsonObject, run on the io scheduler with results on the main thread, and bound to the view
 * through bindAutoDispose. A reply with errCode "000000" posts a TYPE_REFRESH_ADDRESS EventBus
 * message and then calls the view's success callback; any other code, or a thrown error, calls the
 * matching fail callback. Only addAddress and updateAddress validate input, and each stops at the
 * first failing field.
 */
package com.sw.clothingstore.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.contract.IAddressContract;
import com.sw.clothingstore.model.AddressModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.utils.CheckUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 添加地址的presenter
 */
public class AddAddressPresenter extends BasePresenter<IAddressContract.IAddAddressView> implements IAddressContract.IAddAddressPresenter {

    private String TAG = "AddAddressPresenter";
    private AddressModel addressModel = new AddressModel();

    private Gson gson = new Gson();

    @Override
    public void addAddress(String shopId, String token) {
        // Checks run in a fixed order (name, empty phone, phone format, detail address, region)
        // and return after the first failure. A form with both the name and the phone empty
        // therefore gets only onUserNameEmpty.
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
        // Province, city and area must all be filled; one empty part is enough to trigger
        // onAreaEmpty.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            mView.onAreaEmpty();
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);
        params.addProperty("receiverProvince", mView.getProvince());
        params.addProperty("receiverCity", mView.getCity());
        params.addProperty("receiverArea", mView.getArea());
        params.addProperty("receiverAddress", mView.getAddress());
        params.addProperty("receiverName", mView.getUserName());
        params.addProperty("receiverMobile", mView.getPhone());
        params.addProperty("defaultAddress", mView.getDefault());

        addressModel.addAddress(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    // Only "000000" counts as success; a null errCode is just another failure,
                    // because equals is called on the constant.
                    if ("000000".equals(baseJson.getErrCode())) {
                        Log.d(TAG, "accept: 添加成功>>>>>>>>" + baseJson.toString());
                        // On every successful add, update and delete, the refresh message goes to
                        // EventBus.getDefault().post before the view is told.
                        EventBus.getDefault().post(new EventBusMsgBean("TYPE_REFRESH_ADDRESS", null));
                        mView.onAddSuccess();
                    } else mView.onAddFail();
                }, throwable -> {
                    // Transport or parsing errors get the same onAddFail as a server rejection;
                    // the message goes only to the log.
                    Log.d(TAG, "accept: 获取失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onAddFail();
                });
    }

    @Override
    public void updateAddress(String shopId, String token) {
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);
        params.addProperty("receiverProvince", mView.getProvince());
        params.addProperty("receiverCity", mView.getCity());
        params.addProperty("receiverArea", mView.getArea());
        params.addProperty("receiverAddress", mView.getAddress());
        params.addProperty("receiverName", mView.getUserName());
        params.addProperty("receiverMobile", mView.getPhone());
        // shoppingAddressId names the record to change; the add request has no such key.
        params.addProperty("shoppingAddressId", mView.getShoppingAddressId());
        params.addProperty("defaultAddress", mView.getDefault());

        // Validation runs after the params are built; on failure the object is dropped and nothing
        // is sent.
        if (!checkLegal()) return;

        addressModel.updateAddress(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        Log.d(TAG, "accept: 修改成功>>>>>>>>" + baseJson.toString());
                        EventBus.getDefault().post(new EventBusMsgBean("TYPE_REFRESH_ADDRESS", null));
                        mView.onUpdateSuccess();
                    } else mView.onUpdateFail();

                }, throwable -> {
                    Log.d(TAG, "accept: 修改失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onUpdateFail();
                });
    }

    @Override
    public void deleteAddress(String shopId, String token) {
        // Delete sends only the shop, the token and the address id, with no local checks.
        JsonObject params = new JsonObject();
        params.addProperty("shopId", shopId);
        params.addProperty("token", token);
        params.addProperty("shoppingAddressId", mView.getShoppingAddressId());

        addressModel.deleteAddress(params)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(baseJson -> {
                    if ("000000".equals(baseJson.getErrCode())) {
                        Log.d(TAG, "accept: 删除成功>>>>>>>>" + baseJson.toString());
                        EventBus.getDefault().post(new EventBusMsgBean("TYPE_REFRESH_ADDRESS", null));
                        mView.onDelSuccess();
                    } else mView.onDeleteFail();
                }, throwable -> {
                    Log.d(TAG, "accept: 删除失败>>>>>>>>>>>" + throwable.getMessage());
                    mView.onDeleteFail();
                });
    }

    /**
     * Shared validation for updateAddress: phone format, then detail address, reporting only the
     * first failure. Name and region are not checked here.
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
