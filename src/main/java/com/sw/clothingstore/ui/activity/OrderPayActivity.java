/*
 * Runs the payment screen for one order. It shows the order number, info, item count and amount
 * from the OrderPayBean in the intent, then asks the presenter for the current payable amount. The
 * user picks KEY_WX or KEY_ZFB, and pay hands the bean to wxPay or alipay. onSuccess posts
 * TYPE_PAY_SUCCESS on EventBus, which closes both this screen and OrderActivity. Closing this
 * screen opens the order detail screen. navigation builds the bean for callers that only have an
 * order id, count and amount.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.sw.clothingstore.R;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.OrderBeanNew;
import com.sw.clothingstore.bean.OrderPayBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IOrderPayContact;
import com.sw.clothingstore.presenter.OrderPayPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

public class OrderPayActivity extends BaseActivity<OrderPayPresenter> implements IOrderPayContact.IOrderPayView {
    private static final int KEY_WX = 1, KEY_ZFB = 2;

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_info)
    TextView mTvOrderInfo;
    @BindView(R.id.tv_umber)
    TextView mTvUmber;
    @BindView(R.id.tv_price_sign)
    TextView mTvPriceSign;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_wechat_pay)
    TextView mTvWechatPay;
    @BindView(R.id.tv_zfb_pay)
    TextView mTvZfbPay;

    Drawable unSelectedDrawable, selectDrawable, wechat, zfb;

    /**
     * 999 matches neither key, so it means "no method chosen yet" and pay shows a prompt instead
     * of paying.
     */
    private int payType = 999;

    private OrderPayBean mExtra;

    /**
     * Builds a bean with empty address info and starts this screen. initData reads it back from
     * the same "ORDER_BEAN" key.
     */
    public static void navigation(Context context, String orderId, int goodsCount, double totalTrueAmount) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        OrderPayBean orderPayBean = new OrderPayBean();
        orderPayBean.setAddressInfo("");
        orderPayBean.setAllAmount(totalTrueAmount);
        orderPayBean.setAllCount(goodsCount);
        orderPayBean.setOrderId(orderId);
        intent.putExtra("ORDER_BEAN", orderPayBean);
        context.startActivity(intent);
    }


    @Override
    public void getNewPay(OrderBeanNew orderBeanNew) {
        // Only a positive server amount replaces the one passed in. Updating mExtra means the
        // later pay call charges that amount. A null or non-numeric payAmount makes parseDouble
        // throw.
        if (Double.parseDouble(orderBeanNew.getPayAmount()) > 0) {
            mExtra.setAllAmount(Double.parseDouble(orderBeanNew.getPayAmount()));
            mTvMoney.setText(orderBeanNew.getPayAmount());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mExtra = getIntent().getParcelableExtra("ORDER_BEAN");
        // Without a bean nothing is shown and no presenter is created.
        if (mExtra == null) {
            return;
        }
        mTvOrderNo.setText(String.format(Locale.CHINA, getString(R.string.order_format), mExtra.getOrderId()));
        mTvOrderInfo.setText(mExtra.getAddressInfo());
        mTvUmber.setText(String.format(Locale.CHINA, getString(R.string.goods_total_count_format), mExtra.getAllCount()));
        mTvMoney.setText(String.format(Locale.CHINA, getString(R.string.format_2f), mExtra.getAllAmount()));
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);
        mPresenter.getNewOrderPay(mExtra.getOrderId());
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getTitle().toString().trim());
        // setCompoundDrawables draws using each drawable's bounds, so bounds are set once here.
        // The check mark is forced to 20dp square; the others keep their natural size.
        unSelectedDrawable = getResources().getDrawable(R.drawable.ic_pay_un_select);
        selectDrawable = getResources().getDrawable(R.mipmap.ic_check_new_cart_round);
        wechat = getResources().getDrawable(R.drawable.ic_wechat);
        zfb = getResources().getDrawable(R.drawable.ic_zfb);
        unSelectedDrawable.setBounds(0, 0, unSelectedDrawable.getMinimumWidth(), unSelectedDrawable.getMinimumHeight());
        selectDrawable.setBounds(0, 0, Utils.dp2px(this, 20), Utils.dp2px(this, 20));
        wechat.setBounds(0, 0, wechat.getMinimumWidth(), wechat.getMinimumHeight());
        zfb.setBounds(0, 0, zfb.getMinimumWidth(), zfb.getMinimumHeight());
        EventBus.getDefault().register(this);
    }

    private void pay(int payType) {
        if (payType == KEY_WX) {
            mPresenter.wxPay(mExtra);
        } else if (payType == KEY_ZFB) {
            mPresenter.alipay(mExtra);
        } else {
            ToastUtils.getInstance(this).showToast(getString(R.string.please_seletct_pay_method));
        }
    }

    /**
     * Moves the check mark to the chosen row and keeps the left icons. The value is stored even if
     * it matches neither key, but only the two keys are ever passed.
     */
    private void selectPay(int payType) {
        if (payType == KEY_WX) {
            mTvWechatPay.setCompoundDrawables(wechat, null, selectDrawable, null);
            mTvZfbPay.setCompoundDrawables(zfb, null, unSelectedDrawable, null);
        } else if (payType == KEY_ZFB) {
            mTvWechatPay.setCompoundDrawables(wechat, null, unSelectedDrawable, null);
            mTvZfbPay.setCompoundDrawables(zfb, null, selectDrawable, null);
        }
        this.payType = payType;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The order detail screen opens when this screen closes, whether after a back press or
        // after payment, but not when it is only recreated.
        if (isFinishing()) {
            startActivity(MyOrderInfoActivity.navigation(this,mExtra.getOrderId(), Constant.BuyerTypeOrder.wait_shipped.type));
        }
        super.onDestroy();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess() {
        // Both this screen's onPaySuccess and OrderActivity's onEvent receive this type and
        // finish.
        EventBus.getDefault().post(new EventBusMsgBean("TYPE_PAY_SUCCESS", null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(EventBusMsgBean event) {
        if ("TYPE_PAY_SUCCESS".equals(event.getType())) {
            finish();
        }
    }

    @OnClick({R.id.tv_wechat_pay, R.id.tv_zfb_pay, R.id.tv_umber, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat_pay:
                selectPay(KEY_WX);
                break;
            case R.id.tv_zfb_pay:
                selectPay(KEY_ZFB);
                break;
            case R.id.tv_umber:
                // The item-count text also opens the order detail, with type "1".
                startActivity(MyOrderInfoActivity.navigation(this, mExtra.getOrderId(), "1"));
                break;
            case R.id.tv_pay:
                // Disabled for 3333 ms so that repeated taps cannot start a second payment.
                view.setEnabled(false);
                view.postDelayed(() -> view.setEnabled(true), 3333L);
                pay(payType);
                break;
        }
    }
}
