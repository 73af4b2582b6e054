/*
 * Acts as the order-list view for an activity. It feeds order data into the adapter, turns clicks
 * on an order's two buttons or its body into actions chosen by the order's status, and passes
 * confirmed actions to the order-info presenter with the shop id and token from the application's
 * user info. Most actions that change an order go through a confirmation popup, so the presenter
 * is called only on confirm. The constructor registers the helper as a lifecycle observer of the
 * activity, and the destroy event clears its adapter, activity and presenter, so its methods
 * depend on running before that event.
 */
package com.sw.clothingstore.utils.order;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.OrderListAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.order.CommodityDTOSBean;
import com.sw.clothingstore.bean.order.FactoryDTOSBean;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IOrderInfoContact;
import com.sw.clothingstore.contract.IOrderListContact;
import com.sw.clothingstore.ui.InputDialog;
import com.sw.clothingstore.ui.SelectDialog;
import com.sw.clothingstore.ui.activity.ApplyRefundActivity;
import com.sw.clothingstore.ui.activity.LogisticsInputActivity;
import com.sw.clothingstore.ui.activity.MyOrderInfoActivity;
import com.sw.clothingstore.ui.activity.OrderPayActivity;
import com.sw.clothingstore.ui.activity.PublishRatingActivity;
import com.sw.clothingstore.ui.widget.ConfirmTipPopupWindow;
import com.sw.clothingstore.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 构建订单详情帮助类
 */
public class OrderInfoHelper implements IOrderListContact.IOrderListView, LifecycleObserver {
    /**
     * All three references are set in the constructor and set to null by onDestroy.
     */
    private IOrderInfoContact.IOrderInfoPresenter mPresenter;
    private BaseActivity mContext;
    private OrderListAdapter orderAdapter;

    public OrderInfoHelper(OrderListAdapter adapter, BaseActivity baseActivity, IOrderInfoContact.IOrderInfoPresenter orderInfoPresenter) {
        this.orderAdapter = adapter;
        this.mContext = baseActivity;
        this.mPresenter = orderInfoPresenter;
        // With a null activity the helper is never registered, so onDestroy is never triggered by
        // the lifecycle.
        if (mContext != null) {
            mContext.getLifecycle().addObserver(this);
        }
    }

    @Override
    public <T> com.uber.autodispose.AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    /**
     * 展示订单列表
     *
     * @param orderBeans list
     */
    @Override
    public void showOrderList(List<OrderBean> orderBeans) {
        // Replaces the whole list the adapter shows rather than appending to it.
        orderAdapter.replaceData(orderBeans);
    }

    @Override
    public void onOrderClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item, for example a position the adapter has no data for, ends the click without
        // any action.
        OrderBean item = orderAdapter.getItem(position);
        if (null == item) {
            return;
        }
        // The clicked view's id picks the action: the gray button, the yellow button, or the
        // content area, which opens the order's detail screen with its id and status.
        switch (view.getId()) {
            case R.id.tv_gray_btn:
                dealWithLeftBtn(item);
                break;
            case R.id.tv_yellow_btn:
                dealWithRightBtn(item);
                break;
            case R.id.cl_content:
                view.getContext().startActivity(MyOrderInfoActivity.navigation(view.getContext(), item.getOrderId(), item.getStatus()));
                break;
            default:

                break;
        }
    }

    @Override
    public void dealWithRightBtn(OrderBean item) {
        // Status decides the yellow button's action: pay, remind shipment, confirm receipt, rate,
        // delete, or enter return logistics. Statuses with no case here, such as apply_refund, do
        // nothing because the switch has no default.
        switch (Constant.BuyerTypeOrder.getType(item.getStatus())) {
            case wait_pay:
                payOrder(item);
                break;
            case wait_shipped:
                // The outcome of this request is reported back through remindShipmentResult.
                mPresenter.remindShipment(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), item.getOrderId());
                break;
            case shipped:
                confirmOrder(item);
                break;
            case wait_comment:
                startActivity(PublishRatingActivity.navigation(mContext, item));
                break;
            case finish:
            case comment:
            case refund:
                deleteOrder(item, getString(R.string.delete_order), getString(R.string.please_confim_delete_order));
                break;
            case returning_goods:
                startActivity(LogisticsInputActivity.navigation(getContext(), item.getOrderId(), false));
                break;
        }
    }

    @Override
    public void dealWithLeftBtn(OrderBean item) {
        // Status decides the gray button's action: cancel, apply for refund, choose a refund type,
        // apply for a goods refund, or revoke a pending refund. Any other status does nothing.
        switch (Constant.BuyerTypeOrder.getType(item.getStatus())) {
            case wait_pay:
                cancelOrder(item, getString(R.string.cancel_order), getString(R.string.please_confim_cancle_order));
                break;
            case wait_shipped:
                // The cast requires the factory list to really be an ArrayList, or it throws
                // ClassCastException.
                startActivity(ApplyRefundActivity.navigation(getContext(), (ArrayList) item.getFactoryDTOS(), item.getOrderId(), getString(R.string.apply_refund)));
                break;
            case shipped:
                // Choice 1 opens the refund application screen. Choice 2 opens a text input whose
                // message is sent as the refund request's text. Any other value is ignored.
                SelectDialog dialog = new SelectDialog();
                dialog.setSelectTypeListener((i) -> {
                    if (i == 1) {
                        startActivity(ApplyRefundActivity.navigation(getContext(), (ArrayList) item.getFactoryDTOS(), item.getOrderId(), getString(R.string.apply_refund)));
                    } else if (i == 2) {
                        InputDialog inputDialog = new InputDialog();
                        inputDialog.setInputListener((message) -> {
                            mPresenter.refund(MyApplication.getUserInfo().getShop_id(), item.getOrderId(), message, MyApplication.getUserInfo().getToken());
                        });
                        inputDialog.show(mContext.getSupportFragmentManager(), InputDialog.class.getSimpleName());
                    }
                });
                dialog.show(mContext.getSupportFragmentManager(), SelectDialog.class.getSimpleName());

                break;
            case wait_comment:
                startActivity(ApplyRefundActivity.navigation(getContext(), (ArrayList) item.getFactoryDTOS(), item.getOrderId(), getString(R.string.apply_refund_goods)));
                break;
            case apply_refund:
                // Confirming sends the revoke-refund request. Cancelling destroys the popup before
                // dismissing it.
                new ConfirmTipPopupWindow(mContext).setTitle(getString(R.string.cancel_refund))
                        .setTip(getString(R.string.please_confirm_cancel_refund))
                        .setConfirmClick((pop, v) -> mPresenter.revokeRefund(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), item.getOrderId()))
                        .setCancelClick((pop, v) -> {
                            ((ConfirmTipPopupWindow) pop).onDestroy();
                            pop.dismiss();
                        }).show();
                break;
        }
    }

    @Override
    public void cancelOrder(OrderBean item, String title, String tip) {
        // The cancellation request is sent only from the confirm button. The cancel button just
        // tears the popup down.
        new ConfirmTipPopupWindow(mContext).setTitle(title)
                .setTip(tip)
                .setConfirmClick((pop, v) -> mPresenter.cancelOrder(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), item.getOrderId()))
                .setCancelClick((pop, v) -> {
                    ((ConfirmTipPopupWindow) pop).onDestroy();
                    pop.dismiss();
                }).show();
    }

    @Override
    public void deleteOrder(String orderId) {
        // A linear scan removes only the first row whose id matches. An unknown id leaves the list
        // unchanged, and orderId must be non-null because equals is called on it.
        for (int i = 0; i < orderAdapter.getData().size(); i++) {
            if (orderId.equals(orderAdapter.getData().get(i).getOrderId())) {
                orderAdapter.remove(i);
                break;
            }
        }
    }

    @Override
    public void payOrder(OrderBean item) {
        // A null or empty total price shows the error toast instead of opening payment. A
        // non-numeric price makes the BigDecimal constructor throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getTotalprice())) {
            BigDecimal payMoney = new BigDecimal(item.getTotalprice());
            int goodsCounts = 0;
            // The goods count sums item quantities across every factory group. For example, groups
            // holding 1 and 3 items give 4.
            for (FactoryDTOSBean bean : item.getFactoryDTOS()) {
                for (CommodityDTOSBean commodityDTOS : bean.getCommodityDTOS()) {
                    goodsCounts += commodityDTOS.getCommodityCount();
                }
            }
            // The total is rounded half-up to two decimals, so "12.345" becomes 12.35 before it is
            // passed on as a double.
            payMoney = payMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            OrderPayActivity.navigation(mContext, item.getOrderId(), goodsCounts, payMoney.doubleValue());
        } else {
            ToastUtils.getInstance(getContext()).showToast("订单异常，请与客服联系");
        }

    }

    @Override
    public void remindShipmentResult(boolean result) {
        // The toast text is chosen by the presenter's result: the success or the failure string.
        ToastUtils.getInstance(mContext).showToast(result ? mContext.getString(R.string.remind_shipment_success) : mContext.getString(R.string.remind_shipment_fail));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Clearing the references lets the activity, adapter and presenter be collected. Any later
        // click handling would then dereference null.
        this.orderAdapter = null;
        this.mContext = null;
        this.mPresenter = null;
    }

    @NonNull
    public final String getString(@StringRes int resId) {
        // Resolves through the activity, so it throws NullPointerException once onDestroy has run.
        return mContext.getString(resId);
    }

    /**
     * 确认收货
     *
     * @param item
     */
    @Override
    public void confirmOrder(OrderBean item) {
        // Unlike the cancel and delete popups, confirming here also destroys and dismisses the
        // popup after sending the confirmation-of-receipt request.
        new ConfirmTipPopupWindow(mContext).setTitle(getString(R.string.comfirm_shipped))
                .setTip(getString(R.string.please_confim_shipped))
                .setConfirmClick((pop, v) -> {
                    mPresenter.confirmationOfReceipt(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), item.getOrderId());
                    ((ConfirmTipPopupWindow) pop).onDestroy();
                    pop.dismiss();
                })
                .setCancelClick((pop, v) -> {
                    ((ConfirmTipPopupWindow) pop).onDestroy();
                    pop.dismiss();
                }).show();
    }

    @Nullable
    public Context getContext() {
        // Returns null after the destroy event has cleared the activity.
        return mContext;
    }

    public void startActivity(Intent intent) {
        // Starts activities from the stored activity, not from a view's context as the
        // content-area click does.
        mContext.startActivity(intent);
    }

    @Override
    public void deleteOrder(OrderBean item, String title, String tip) {
        // Only the confirm button sends the delete request. The String overload of deleteOrder
        // removes a row from the adapter by order id.
        new ConfirmTipPopupWindow(mContext).setTitle(title)
                .setTip(tip)
                .setConfirmClick((pop, v) -> mPresenter.deleteOrder(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), item.getOrderId()))
                .setCancelClick((pop, v) -> {
                    ((ConfirmTipPopupWindow) pop).onDestroy();
                    pop.dismiss();
                }).show();
    }

    /**
     * The loading, login, refresh and failure callbacks from the view contract have empty bodies,
     * so these presenter signals cause no visible change.
     */
    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onFail(Throwable e) {

    }
}
