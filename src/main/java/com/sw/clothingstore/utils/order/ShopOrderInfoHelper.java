/*
 * Acts on the two buttons of a shop-side order according to its seller status. Some statuses open
 * another screen with the order id. Others first ask for confirmation in a popup, then call the
 * presenter with the order and the logged-in shop's id and token.
 */
package com.sw.clothingstore.utils.order;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IShoppingOrderInfoContact;
import com.sw.clothingstore.ui.activity.LogisticsInputActivity;
import com.sw.clothingstore.ui.activity.RejectReasonActivity;
import com.sw.clothingstore.ui.activity.ShoppingOrderInfoActivity;
import com.sw.clothingstore.ui.widget.ConfirmTipPopupWindow;

/**
 * 卖家（店铺）订单的按钮处理，与买家的 OrderInfoHelper 对应。The left and right buttons of a shop
 * order act by its Constant.SellerTypeOrder status; the requests go through the screen's presenter,
 * which reports back to its view with onRefresh.
 */
public class ShopOrderInfoHelper implements LifecycleObserver {

    /**
     * Host activity, also used as the Context for popups and started screens; cleared in
     * onDestroy.
     */
    private BaseActivity mContext;
    private IShoppingOrderInfoContact.IShoppingOrderInfoPresenter mPresenter;

    public ShopOrderInfoHelper(BaseActivity baseActivity, IShoppingOrderInfoContact.IShoppingOrderInfoPresenter presenter) {
        this.mContext = baseActivity;
        this.mPresenter = presenter;
        // With a null activity, the helper is not registered, so onDestroy never runs for it.
        if (mContext != null) {
            mContext.getLifecycle().addObserver(this);
        }
    }

    /**
     * Left button: 完成 (self-pickup), 发货, 查看, 拒绝 (a return or a refund request).
     */
    public void dealWithLeftButton(ShoppingOrderInfoBean item) {
        if (item == null) {
            return;
        }
        // The mapped status chooses the action; for example, a wait_deliver order opens the
        // logistics input screen.
        switch (Constant.SellerTypeOrder.getType(item.getStatus())) {
            case wait_take:
                // The shop id and token are read when the user confirms, not when the button is
                // pressed.
                confirm("完成订单", "请确认买家已提货", () -> mPresenter.completeSelfMentionOrder(item.getOrderId(),
                        MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken()));
                break;
            case wait_deliver:
                delivery(item);
                break;
            case apply_back_goods:
                rejectRefund(item, Constant.TYPE_REJECT.goods);
                break;
            case apply_refund:
                rejectRefund(item, Constant.TYPE_REJECT.money);
                break;
            case wait_goods:
                confirmOrder(item.getOrderId(), item.getUserId());
                break;
            case delivered:
            case taked:
            case commented:
            case refund_fail:
            case backing_goods:
            case backed_goods:
            case reject_back_goods:
            case refunding:
                // These statuses only open the order details.
                showOrderInfo(item);
                break;
            default:
                // 删除订单 (refunded and closed orders) has no shop-side request.
                break;
        }
    }

    /**
     * Right button: 同意 a return or a refund request.
     */
    public void dealWithRightButton(ShoppingOrderInfoBean item) {
        if (item == null) {
            return;
        }
        // The agree code for returns is taken once here; the refund case reads its own code from
        // TYPE_REJECT.money.
        String agree = String.valueOf(Constant.TYPE_REJECT.goods.getAgree());
        switch (Constant.SellerTypeOrder.getType(item.getStatus())) {
            case apply_back_goods:
                confirm("同意退货", "确认同意买家的退货申请吗？",
                        () -> mPresenter.rejectGoodsReason(item.getOrderId(), null, agree, item.getUserId()));
                break;
            case apply_refund:
                confirm("同意退款", "确认同意买家的退款申请吗？",
                        () -> mPresenter.rejectRefundReason(item.getOrderId(), null,
                                String.valueOf(Constant.TYPE_REJECT.money.getAgree()), item.getUserId()));
                break;
            default:
                break;
        }
    }

    /**
     * 发货：填写物流公司和单号
     */
    public void delivery(ShoppingOrderInfoBean item) {
        mContext.startActivity(LogisticsInputActivity.navigation(mContext, item.getOrderId(), true));
    }

    /**
     * 拒绝退款 / 退货：填写拒绝原因
     */
    public void rejectRefund(ShoppingOrderInfoBean item, Constant.TYPE_REJECT type) {
        // The type tells RejectReasonActivity whether a return (goods) or a refund (money) is
        // being refused.
        mContext.startActivity(RejectReasonActivity.navigation(mContext, item.getOrderId(), type, item.getUserId()));
    }

    /**
     * 确认收到退回的商品
     */
    public void confirmOrder(String orderId, String userId) {
        // Argument order differs from completeSelfMentionOrder: shop id and token come first, then
        // the order and user ids.
        confirm("确认收货", "请确认已收到买家退回的商品", () -> mPresenter.confirmGoods(MyApplication.getUserInfo().getShop_id(),
                MyApplication.getUserInfo().getToken(), orderId, userId));
    }

    /**
     * 订单详情
     */
    public void showOrderInfo(ShoppingOrderInfoBean item) {
        mContext.startActivity(ShoppingOrderInfoActivity.navigation(mContext, item.getOrderId()));
    }

    /**
     * Asks first; the action runs on confirm and the popup closes either way.
     */
    private void confirm(String title, String tip, Runnable action) {
        // The confirm handler only runs the action; the cancel handler releases and dismisses the
        // popup itself.
        new ConfirmTipPopupWindow(mContext).setTitle(title)
                .setTip(tip)
                .setConfirmClick((pop, v) -> action.run())
                .setCancelClick((pop, v) -> {
                    ((ConfirmTipPopupWindow) pop).onDestroy();
                    pop.dismiss();
                }).show();
    }

    /**
     * Called through the lifecycle registration made in the constructor, when the activity is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A late presenter callback must not keep the destroyed activity.
        this.mContext = null;
        this.mPresenter = null;
    }
}
