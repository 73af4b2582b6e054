/*
 * Drives the shopping cart screen through ShoppingCarModel with three operations: load the cart,
 * change one item's count, and delete items. Each builds a parameter map from shopId and token,
 * runs the model call through RxScheduler, and branches on the response error code. Loading and
 * deleting show a loading indicator and hide it on every path. A count change reports the new
 * price on "000000". On any other outcome it calls onRefresh with the count negated.
 */
package com.sw.clothingstore.presenter;

import com.google.gson.Gson;

import com.sw.clothingstore.base.BaseJson;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.ShopCarNum2ndPriceBean;
import com.sw.clothingstore.bean.shoppingcart.ShoppingCarBean;
import com.sw.clothingstore.contract.IShoppingCarContract;
import com.sw.clothingstore.model.ShoppingCarModel;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see IShoppingCarContract.IShoppingCarView
 * @see IShoppingCarContract.IShoppingCarPresenter
 * 购物车
 */
public class ShoppingCarPresenter extends BasePresenter<IShoppingCarContract.IShoppingCarView>
        implements IShoppingCarContract.IShoppingCarPresenter {

    /**
     * Log tag for this presenter.
     */
    private String TAG = "ShoppingCarPresenter";

    /**
     * Single model instance used by all three cart operations.
     */
    private ShoppingCarModel shoppingCarModel = new ShoppingCarModel();
    /**
     * Converts the generic response into ShoppingCarBean by a JSON round trip.
     */
    private Gson gson = new Gson();

    /**
     * Loads the cart. 001005 sends the view to onLogin and 000000 fills it. Any other code, or a
     * thrown error, calls onFail. Every path hides loading.
     */
    @Override
    public void getData(String shopId, String token) {
        mView.onShowLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("token", token);

        shoppingCarModel.findShoppingCart(map)
                .compose(new ErrorTransform<>())
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("001005".equals(baseJson.getErrCode())) {
                            mView.onHideLoading();
                            mView.onLogin();
                        } else if ("000000".equals(baseJson.getErrCode())) {
                            // The whole response envelope is re-parsed as ShoppingCarBean. The
                            // bean's fields must therefore match the full response JSON, not only
                            // its data.
                            String jsonStr = gson.toJson(baseJson);
                            ShoppingCarBean bean = gson.fromJson(jsonStr, ShoppingCarBean.class);
                            mView.setData(bean);
                            mView.onHideLoading();
                        } else {
                            mView.onFail();
                            mView.onHideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onFail();
                        mView.onHideLoading();
                    }
                });
    }

    /**
     * Sends a new count for one purchased item, without showing loading. id is used both as the
     * request key and as the key in every view callback.
     */
    @Override
    public void uploadShoppingCartOrder(String shopId, String token, String id, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("token", token);
        map.put("purchasedProductId", id);
        map.put("newCommodityCount", num);

        shoppingCarModel.uploadShoppingCartOrder(map)
                .compose(new ErrorTransform<>())
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {

                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        if ("000000".equals(baseJson.getErrCode())) {
                            // getData() must already be a ShopCarNum2ndPriceBean whose price
                            // parses as a double. Otherwise the cast or Double.parseDouble throws
                            // inside this consumer, and RxJava routes that to the error consumer
                            // below, which calls onRefresh(id, -num) and onFail.
                            mView.onRefreshPrice(id, Double.parseDouble(((ShopCarNum2ndPriceBean)baseJson.getData()).getPrice()));
                        } else if ("003000".equals(baseJson.getErrCode())) {
                            // For "003000" the fixed message is shown before onRefresh. In the
                            // generic branch the order is reversed.
                            mView.onFail("超出库存数量了");
                            // Passes the negated count, for example num 3 becomes onRefresh(id,
                            // -3). The same negation is used for every non-"000000" outcome.
                            mView.onRefresh(id, -num);
                        } else {
                            mView.onRefresh(id, -num);
                            mView.onFail(baseJson.getErrMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onRefresh(id, -num);
                        mView.onFail(throwable.getMessage());
                    }
                });


    }

    /**
     * Deletes several cart items in one request. Unlike the other two calls it does not go through
     * ErrorTransform.
     */
    @Override
    public void deleteGoods(String shopId, String token, List<String> idList) {
        mView.onShowLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("token", token);
        // The list is put into the map as a List object, not joined into a string. How it is
        // encoded depends on ShoppingCarModel.deleteGoods.
        map.put("purchasedProductIds", idList);

        shoppingCarModel.deleteGoods(map)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseJson>() {
                    @Override
                    public void accept(BaseJson baseJson) throws Exception {
                        // Same branch pattern as getData. "001005" goes to onLogin, "000000" to
                        // onDeleteSuccess, and anything else or a thrown error to onDeleteFail,
                        // with loading hidden on each path.
                        if ("001005".equals(baseJson.getErrCode())) {
                            mView.onHideLoading();
                            mView.onLogin();
                        } else if ("000000".equals(baseJson.getErrCode())) {
                            mView.onDeleteSuccess();
                            mView.onHideLoading();
                        } else {
                            mView.onDeleteFail();
                            mView.onHideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onDeleteFail();
                        mView.onHideLoading();
                    }
                });


    }
}
