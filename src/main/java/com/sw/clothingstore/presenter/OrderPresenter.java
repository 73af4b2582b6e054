/*
 * Presenter for the order confirmation screen. processingData turns the shopping-cart groups into
 * one order entry per factory with a rounded total, for the adapter. logisticsAndServerCost asks
 * the server for shipping and service fees for the chosen address and passes them to the view.
 * getOrder checks that an address and a service fee are present, regroups every factory's cart
 * lines into per-commodity entries and submits them as one order. deletePurchasedProduct removes
 * bought items from the cart and posts a cart-refresh event. The view is called on success or
 * failure of each request through onOrderSuccess, onFail, setAddressAndServicePrice and
 * setAdapterData.
 */
package com.sw.clothingstore.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePresenter;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.LogisticsAndServerCostBean;
import com.sw.clothingstore.bean.OrderCommodityDTOSBean;
import com.sw.clothingstore.bean.shoppingcart.CommodityDTOSBean;
import com.sw.clothingstore.bean.shoppingcart.GoodsCarBean;
import com.sw.clothingstore.bean.shoppingcart.OrderCommodityBean;
import com.sw.clothingstore.contract.IOrderContract;
import com.sw.clothingstore.model.OrderModel;
import com.sw.clothingstore.net.RxScheduler;
import com.sw.clothingstore.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单
 */
public class OrderPresenter extends BasePresenter<IOrderContract.IOrderView> implements IOrderContract.IOrderPresenter {

    private String TAG = "OrderPresenter";

    private OrderModel orderModel = new OrderModel();
    private Gson gson = new Gson();
    private String token;
    @Override
    public void getOrder(String shopId, String token, String shippdingAddressId, String remarks, String expressCost, List<OrderCommodityBean> orderCommodityBeanList, String serverFee) {
        // Both checks return before any request is built; the toasts use the application context,
        // so they do not depend on the view.
        if (TextUtils.isEmpty(shippdingAddressId)) {
            ToastUtils.getInstance(MyApplication.getInstance()).showToast("收货地址不能为空！");
            return;
        }
        if (TextUtils.isEmpty(serverFee)) {
            ToastUtils.getInstance(MyApplication.getInstance()).showToast("服务费未知，请重新选择收货地址后再试！");
            return;
        }
        // transform runs once per factory group, and toList gathers all results into one flat
        // list. Grouping is per factory, so a commodity split across factories appears more than
        // once. Example: factory A holds commodity X in S×2 and M×1 plus Y in L×3, and factory B
        // holds X in S×1; the list is {X:[S2,M1]}, {Y:[L3]}, {X:[S1]}.
        Observable.fromIterable(orderCommodityBeanList).flatMap(bean -> {
            return OrderPresenter.this.transform(bean.getCommodityDTOS());
        }).toList()
                .toObservable()
                .map(orderCommodityDTOSBeanList -> {
                    JsonObject params = new JsonObject();
                    params.add("commodityDTOS", gson.toJsonTree(orderCommodityDTOSBeanList));
                    params.addProperty("shopId",shopId);
                    params.addProperty("token",token);
                    params.addProperty("shippdingAddressId",shippdingAddressId);
                    params.addProperty("remarks",remarks);
                    // postage is always sent as 0; the shipping charge travels in expressCost.
                    params.addProperty("postage",0);
                    params.addProperty("expressCost",expressCost);
                    params.addProperty("serverFee",serverFee);
                    return params;
                })
                .flatMap(params -> {
                    // The submit request is chained with flatMap, so it is subscribed only after
                    // the commodity list and params are fully built; the scheduler transform below
                    // applies to the whole chain.
                    return orderModel.submitOrder(params);
                }).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if("000000".equals(json.getErrCode())) {
                        mView.onOrderSuccess(json.getData());
                    } else {
                        // A server error is wrapped in a Throwable so that onFail handles server
                        // and network failures through one signature.
                        mView.onFail(new Throwable(json.getErrMsg()));
                    }
                }, throwable -> {
                    mView.onFail(throwable);
                });
    }

    /**
     * Gson serializes parameters in whatever shape the caller passes. Only a "000000" response
     * reaches the view; other codes are dropped and errors are only printed, so the view keeps its
     * previous fees.
     */
    @Override
    public void logisticsAndServerCost(String shopId, String token, String totalPrice, Object parameters) {
        JsonObject params = new JsonObject();
        params.add("parameters",gson.toJsonTree(parameters));
        params.addProperty("shopId",shopId);
        params.addProperty("token",token);
        params.addProperty("totalPrice",totalPrice);
        orderModel.logisticsAndServerCost(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                    if("000000".equals(json.getErrCode())) {
                        LogisticsAndServerCostBean bean = json.getData();
                        mView.setAddressAndServicePrice(bean);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });

    }

    /**
     * ------------对数据进行处理----------------*
     */
    @Override
    public void processingData(List<GoodsCarBean> shoppingCarList) {
        // Runs synchronously with no request: one OrderCommodityBean per cart group. Its total is
        // the BigDecimal sum of each line's total amount; a group with no lines gets 0.00.
        List<OrderCommodityBean> orderCommodityBeanList = new ArrayList<>();
        for(GoodsCarBean goodsCarBean: shoppingCarList) {
            BigDecimal totalPrice = new BigDecimal("0");
            OrderCommodityBean orderCommodityBean = new OrderCommodityBean();
            orderCommodityBean.setFactoryId(goodsCarBean.getFactoryId());
            orderCommodityBean.setFactoryName(goodsCarBean.getFactoryName());
            orderCommodityBean.setOrderId(goodsCarBean.getFactoryName());
            orderCommodityBean.setCommodityDTOS(goodsCarBean.getCommodityDTOS());
            for(CommodityDTOSBean commodityDTOSBean: goodsCarBean.getCommodityDTOS()) {
                totalPrice = totalPrice.add(commodityDTOSBean.getTotalAmount());
            }
            // Rounds half up to two decimals, e.g. 19.995 + 10 = 29.995 becomes 30.00.
            orderCommodityBean.setTotalPrice(totalPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
            orderCommodityBeanList.add(orderCommodityBean);
        }
        mView.setAdapterData(orderCommodityBeanList);
    }

    /**
     * The shopId and token arguments are not used; both come from the stored user info. On success
     * a TYPE_SHOP_CAR_REFRESH event is posted so that listeners reload the cart. Failures are only
     * printed.
     */
    @Override
    public void deletePurchasedProduct(String shopId, String token, List<String> purchasedProductIds) {
        Map<String,Object> params = new HashMap<>();
        params.put("purchasedProductIds",purchasedProductIds);
        params.put("shopId", MyApplication.getUserInfo().getShop_id());
        params.put("token", MyApplication.getUserInfo().getToken());
        orderModel.deleteGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(json -> {
                   if("000000".equals(json.getErrCode())) {
                       //刷新列表
                       EventBus.getDefault().post(new EventBusMsgBean("TYPE_SHOP_CAR_REFRESH",null));
                   }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Each cart line in a commodity group becomes its own parameter entry with its count. Two
     * lines with the same parameter id stay as two entries, because the counts are not added
     * together.
     */
    private Observable<OrderCommodityDTOSBean> transform(List<CommodityDTOSBean> list) {
        // 按商品分组，每个商品汇总其各规格的数量
        return Observable.fromIterable(list)
                .groupBy(CommodityDTOSBean::getCommodityId)
                .flatMap(commodityIdDTOSBeanHIGH -> {
                    // The group key is read here because the map step below receives only the
                    // collected list, not the group.
                    final String commodityIdTemp = commodityIdDTOSBeanHIGH.getKey();
                    return commodityIdDTOSBeanHIGH.toList()
                            .toObservable()
                            .map(commodityDTOSBeans -> {
                                OrderCommodityDTOSBean orderCommodityDTOSBean = new OrderCommodityDTOSBean();
                                orderCommodityDTOSBean.setCommodityId(commodityIdTemp);
                                orderCommodityDTOSBean.setCommodityParameterDTOS(new ArrayList<OrderCommodityDTOSBean.CommodityParameterDTOSBean>());
                                for(CommodityDTOSBean commodityDTOSBean : commodityDTOSBeans) {
                                    OrderCommodityDTOSBean.CommodityParameterDTOSBean commodityParameterDTOS = new OrderCommodityDTOSBean.CommodityParameterDTOSBean();
                                    commodityParameterDTOS.setCommodityCount(commodityDTOSBean.getCommodityParemeterCount());
                                    commodityParameterDTOS.setCommodityParameterId(commodityDTOSBean.getCommodityParemeterId());
                                    orderCommodityDTOSBean.getCommodityParameterDTOS().add(commodityParameterDTOS);
                                }
                                return orderCommodityDTOSBean;
                            });
                });
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
