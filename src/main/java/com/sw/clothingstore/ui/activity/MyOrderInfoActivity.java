/*
 * Shows the detail screen for one order. It reads the order id from the launching intent and asks
 * the presenter for that order. The presenter then calls back the show methods, which fill the
 * status header, logistics row, address, fee lines and per-factory item list. A pull-to-refresh or
 * an EventBus pay or refresh message asks for the order again, and load-more is turned off. Button
 * clicks and order actions go to an OrderInfoHelper together with the OrderBean last received in
 * showType, so they rely on that first response having arrived.
 */
package com.sw.clothingstore.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.OrderFactorListAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.order.FactoryDTOSBean;
import com.sw.clothingstore.bean.order.LogisticBean;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.bean.order.ShippingAddressBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IMyOrderInfoContact;
import com.sw.clothingstore.presenter.MyOrderInfoPresenter;
import com.sw.clothingstore.ui.widget.CommonDialog;
import com.sw.clothingstore.ui.widget.ConfirmDialog;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;
import com.sw.clothingstore.utils.order.OrderInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;

/**
 * Acts as the view side of the order-info contract: it starts requests through
 * MyOrderInfoPresenter and renders whatever the presenter hands back.
 */
public class MyOrderInfoActivity extends BaseActivity<MyOrderInfoPresenter> implements OnRefreshLoadMoreListener, IMyOrderInfoContact.IMyOrderInfoView {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.iv_order_process)
    ImageView mIvOrderProcess;
    @BindView(R.id.tv_order_process)
    TextView mTvOrderProcess;
    @BindView(R.id.tv_sign_address)
    TextView mTvSignAddress;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_sign)
    RelativeLayout mRlSign;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_yellow_btn)
    TextView mTvYellowBtn;
    @BindView(R.id.tv_gray_btn)
    TextView mTvGrayBtn;
    @BindView(R.id.tv_cost_content)
    TextView tvCostContent;
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;

    /**
     * Created empty in initAdapter, filled by showFactory and given the order's pay amount in
     * showType.
     */
    OrderFactorListAdapter listAdapter;

    private String mOrderId;
    private OrderInfoHelper mOrderInfoHelper;
    /**
     * Stays null until the first showType callback. The click handler and the helper calls read it
     * from there.
     */
    private OrderBean mOrderBean;
    private ConfirmDialog mDialog;
    /**
     * Chooses only the placeholder header shown before the server status arrives.
     */
    private int mOrderType;

    @Override
    protected int getResLayout() {
        return R.layout.activity_my_order_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 0 when the extra is absent, which shows the waiting-for-payment header.
        // Intents built by navigation() carry no such extra.
        mOrderType = getIntent().getIntExtra("order_type", 0);
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // Only pull-to-refresh is used, and onLoadMore just closes the footer.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.my_order_info))
                .showBarDivider();

        // Codes 0 and 1 share a header. Any value outside 0 to 5 leaves the layout's own image and
        // text, and showType later replaces whichever is shown.
        switch (mOrderType) {
            case 0:
            case 1:
                mTvOrderProcess.setText(getResources().getString(R.string.wait_payment));
                mIvOrderProcess.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_wait_payment));
                break;
            case 2:
                mTvOrderProcess.setText(getResources().getString(R.string.wait_delivery));
                mIvOrderProcess.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_wait_delivery));
                break;
            case 3:
                mTvOrderProcess.setText(getResources().getString(R.string.wait_receive));
                mIvOrderProcess.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_wait_take_goods));
                break;
            case 4:
                mTvOrderProcess.setText(getResources().getString(R.string.trading_success));
                mIvOrderProcess.setImageDrawable(getResources().getDrawable(R.drawable.ic_trading_success));
                break;
            case 5:
                mTvOrderProcess.setText(getResources().getString(R.string.wait_refund));
                mIvOrderProcess.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_wait_refund));
                break;
        }
        // Must run before any presenter callback, because showType and showFactory write into
        // listAdapter.
        initAdapter();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The key matches the extra put by navigation(). A missing extra sends a null id to the
        // presenter.
        mOrderId = getIntent().getStringExtra("ORDER_ID");
        // The presenter is created and attached before the request, so its callbacks have a view
        // to reach.
        mPresenter = new MyOrderInfoPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getOrderInfo(mOrderId, MyApplication.getUserInfo().getShop_id(),
                MyApplication.getUserInfo().getToken());
        // The helper is handed null, this view and the shared presenter. Later button and order
        // actions are delegated to it.
        mOrderInfoHelper = new OrderInfoHelper(null, this, mPresenter);
        // Registered here and unregistered in onDestroy, so pay and refresh events reach only a
        // live screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        // Starts with null data. Rows appear only after showFactory replaces the data.
        listAdapter = new OrderFactorListAdapter(R.layout.item_order_info_factor, null, new RecyclerView.RecycledViewPool());
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecycleView自身滚动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // Vertical is also LinearLayoutManager's default. With both scroll directions disabled
        // above, the list does not scroll by itself.
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvOrder.setLayoutManager(manager);
        mRvOrder.setAdapter(listAdapter);
    }

    /**
     * All three branches read mOrderBean, which is filled by showType.
     */
    @OnClick({R.id.rl_sign, R.id.tv_yellow_btn, R.id.tv_gray_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sign:
                // Opens the logistics screen for the order currently shown.
                startActivity(LogisticsInfoActivity.navigation(this, mOrderBean.getOrderId()));
                break;
            case R.id.tv_yellow_btn:
                mOrderInfoHelper.dealWithRightBtn(mOrderBean);
                break;
            case R.id.tv_gray_btn:
                mOrderInfoHelper.dealWithLeftBtn(mOrderBean);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads with the stored id and the current user's shop id and token.
        mPresenter.getOrderInfo(mOrderId, MyApplication.getUserInfo().getShop_id(),
                MyApplication.getUserInfo().getToken());
        // Closes the refresh header right away instead of waiting for the response. showType
        // closes it again when data arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    /**
     * Runs on the main thread, so the view updates it triggers are allowed. A pay success and an
     * order-list refresh both reload the same order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(EventBusMsgBean msgBean) {
        if ("TYPE_PAY_SUCCESS".equals(msgBean.getType())) {
            onRefresh();
        } else if ("TYPE_REFRESH_ORDER_LIST".equals(msgBean.getType())) {
            onRefresh();
        }
    }

    /**
     * Builds an intent that carries only the order id, under the key initData reads.
     */
    public static Intent navigation(Context context, String orderId, String jumpOrderType) {
        Intent intent = new Intent(context, MyOrderInfoActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        return intent;
    }

    /**
     * Lets the no-argument refresh from the contract share the pull-to-refresh path.
     */
    @Override
    public void onRefresh() {
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void showType(OrderBean orderBean) {
        mOrderBean = orderBean;
        listAdapter.setPayAmount(orderBean.getPayAmount());
        Constant.BuyerTypeOrder buyerTypeOrder = Constant.BuyerTypeOrder.getType(mOrderBean.getStatus());
        mIvOrderProcess.setImageDrawable(ContextCompat.getDrawable(this, buyerTypeOrder.getIconResId()));
        mTvOrderProcess.setText(buyerTypeOrder.getTitle());
        mTvGrayBtn.setText(buyerTypeOrder.getLeftBtn());
        mTvGrayBtn.setVisibility(TextUtils.isEmpty(buyerTypeOrder.getLeftBtn()) ? View.GONE : View.VISIBLE);
        mTvYellowBtn.setText(buyerTypeOrder.getRightBtn());
        mTvYellowBtn.setVisibility(TextUtils.isEmpty(buyerTypeOrder.getRightBtn()) ? View.GONE : View.VISIBLE);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showLogistics(LogisticBean logisticBean) {
        // Hides the logistics row when the bean is null or lacks a status or a time, so a
        // half-filled row never shows.
        if (logisticBean == null || TextUtils.isEmpty(logisticBean.getStatus()) || TextUtils.isEmpty(logisticBean.getTime())) {
            mRlSign.setVisibility(View.GONE);
        } else {
            mTvSignAddress.setText(logisticBean.getStatus());
            mTvTime.setText(logisticBean.getTime());
            mRlSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAddress(ShippingAddressBean shippingAddressBean) {
        // Shows the receiver's name and mobile on one line, separated by a tab.
        mTvName.setText(String.format(Locale.CHINA, "%1s\t%2s", shippingAddressBean.getReceiverName(), shippingAddressBean.getReceiverMobile()));
        mTvAddress.setText(shippingAddressBean.getReceiverAddress());
    }

    @Override
    public void showPostageFee(String freightfee) {
        // An empty fee shows as ¥0.00, and "12.5" becomes ¥12.50. Text that is not a number makes
        // parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(freightfee)) {
            freightfee = "0.00";
        }
        double value = Double.parseDouble(freightfee);
        tvCostContent.setText(String.format(Locale.CHINA, "¥%.2f", value));
    }

    @Override
    public void showServiceFee(String serviceFee) {
        // Same rule as the postage fee: empty becomes ¥0.00, and any other value is formatted to
        // two decimals.
        if (TextUtils.isEmpty(serviceFee)) {
            serviceFee = "0.00";
        }
        double value = Double.parseDouble(serviceFee);
        tvServiceContent.setText(String.format(Locale.CHINA, "¥%.2f", value));
    }

    @Override
    public void showFactory(List<FactoryDTOSBean> factoryDTOSBeans) {
        // Replaces the whole factory list, so a refresh does not append duplicates.
        listAdapter.replaceData(factoryDTOSBeans);
    }

    /**
     * This and the following action methods pass straight through to the shared OrderInfoHelper.
     */
    @Override
    public void deleteOrder(OrderBean orderBean, String shopId, String token) {
        mOrderInfoHelper.deleteOrder(orderBean, shopId, token);
    }

    @Override
    public void cancelOrder(OrderBean orderBean, String shopId, String sessionKey) {
        mOrderInfoHelper.cancelOrder(orderBean, shopId, sessionKey);
    }

    @Override
    public void confirmOrder(OrderBean orderBean) {
        mOrderInfoHelper.confirmOrder(orderBean);
    }

    @Override
    public void payOrder(OrderBean orderBean) {
        mOrderInfoHelper.payOrder(orderBean);
    }

    /**
     * Closes the screen once a delete result arrives, whatever the result text is.
     */
    @Override
    public void deleteOrder(String result) {
        finish();
    }

    @Override
    public void remindShipmentResult(boolean result) {
        mOrderInfoHelper.remindShipmentResult(result);
    }

    @Override
    public void dealWithRightBtn(OrderBean orderBean) {
        mOrderInfoHelper.dealWithRightBtn(orderBean);
    }

    @Override
    public void dealWithLeftBtn(OrderBean orderBean) {
        mOrderInfoHelper.dealWithLeftBtn(orderBean);
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    /**
     * Shows a confirmation dialog that the handler dismisses after Constant.TIME_1500.
     */
    private void showSuccessDialog() {
        mDialog = new ConfirmDialog(this, getResources().getString(R.string.confirm_success));
        mDialog.show();

        MyHandler handler = new MyHandler();
        //1.5秒后关闭
        handler.sendEmptyMessageDelayed(Constant.HANDLER_SUCCESS_CODE, Constant.TIME_1500);
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constant.HANDLER_SUCCESS_CODE:
                    // Reads mDialog, so it relies on showSuccessDialog having set it before the
                    // message was sent.
                    mDialog.dismiss();
                    break;
            }
        }
    }

    private void showTipsDialog() {
        // Shows a tips dialog whose confirm button only closes it.
        CommonDialog dialog = new CommonDialog(this, getResources().getString(R.string.tips), getString(R.string.confirm_receipt_please));
        dialog.setPositiveColor(getResources().getColor(R.color.color_F9B514));
        dialog.setSubmitClick(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onOrderClick(BaseQuickAdapter adapter, View itemView, int position) {

    }
}
