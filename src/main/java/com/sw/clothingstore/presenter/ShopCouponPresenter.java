/*
 * Lists a shop's coupons and deletes single coupons for ShopCouponActivity through the coupon
 * model, with RxScheduler.Obs_io_main() and the view's bindAutoDispose around each request. Code
 * 000000 is the success path and code 000003 sends the view to onLogin.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.JsonObject;
import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.mine.ShopCouponBean;
import com.sw.clothingstore.contract.IShopCouponContact;
import com.sw.clothingstore.model.ShowCouponModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.ui.activity.ShopCouponActivity;

import io.reactivex.functions.Consumer;
import retrofit2.http.Field;

public class ShopCouponPresenter extends BasePresenter<ShopCouponActivity> implements IShopCouponContact.IShopCouponPresenter {
    private IShopCouponContact.IShopCouponModel shopCouponModel;

    public ShopCouponPresenter() {
        this.shopCouponModel = new ShowCouponModel();
    }

    @Override
    public void getShowList(int pageIndex, String token, String shopId, int state) {
        // Only token and shopId go into the request; state is not sent and is handed back
        // unchanged to showShowCoupon, onShopCouponFailure and onServerError.
        JsonObject param = new JsonObject();
        param.addProperty("token", token);
        param.addProperty("shopId", shopId);
        shopCouponModel.shopCouponList(param)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ShopCouponBean>() {
                    @Override
                    public void accept(ShopCouponBean bean) throws Exception {
                        if ("000000".equals(bean.getErrCode())) {
                            mView.showShowCoupon(bean, state);
                        } else if ("000003".equals(bean.getErrCode())) {
                            // Any code other than 000000 and 000003 reports the server message
                            // together with the same state.
                            mView.onLogin();
                        } else mView.onShopCouponFailure(bean.getErrMsg(), state);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error's message is dropped, so the view learns only which state
                        // failed.
                        mView.onServerError(state);
                    }

                });
    }

    /**
     * Deletes one coupon; on success the server's errMsg text is passed to onDeleteSuccess.
     */
    public void deleteCoupon(@Field("discountId") String discountId, @Field("shopId") String token, @Field("token") String shopId) {
        JsonObject param = new JsonObject();
        param.addProperty("discountId", discountId);
        param.addProperty("shopId", shopId);
        param.addProperty("token", token);
        shopCouponModel.deleteCoupon(param).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose()).subscribe(new Consumer<BaseJson>() {
            @Override
            public void accept(BaseJson baseJson) throws Exception {
                if ("000000".equals(baseJson.getErrCode())) {
                    mView.onDeleteSuccess(baseJson.getErrMsg());
                } else if ("000003".equals(baseJson.getErrCode())) {
                    mView.onLogin();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
