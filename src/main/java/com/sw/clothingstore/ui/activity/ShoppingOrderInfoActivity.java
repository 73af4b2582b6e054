/*
 * Shows one shopping order's detail: status header, logistics line, receiver address, purchased
 * goods list, refund reason and total, with two action buttons. navigation puts the order id in an
 * Intent, and initData reads it back and asks the presenter to load the order with the logged-in
 * shop id and token. The presenter answers through showOrderInfo, which fills each section in
 * turn. Through showType it also keeps the order that later button clicks pass to
 * ShopOrderInfoHelper, and the contract's confirm, reject, delivery and button callbacks are
 * forwarded to that helper as well.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ShoppingOrderGoodsListAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.order.LogisticBean;
import com.sw.clothingstore.bean.order.shopping.OrderPurchasedListBean;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IShoppingOrderInfoContact;
import com.sw.clothingstore.presenter.ShoppingOrderInfoPresenter;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;
import com.sw.clothingstore.utils.order.ShopOrderInfoHelper;

import java.util.List;
import java.util.Locale;

/**
 * 订单详情
 */

public class ShoppingOrderInfoActivity extends BaseActivity<ShoppingOrderInfoPresenter<ShoppingOrderInfoActivity>> implements IShoppingOrderInfoContact.IShoppingOrderInfoView {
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
    //收货人名字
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
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_shopping_name)
    TextView mTvShoppingName;


    /**
     * The extra key must match the one initData reads; callers start the returned Intent
     * themselves.
     */
    public static Intent navigation(Context context, String orderId) {
        Intent intent = new Intent(context, ShoppingOrderInfoActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        return intent;
    }

    private ShoppingOrderGoodsListAdapter listAdapter;

    /**
     * The adapter starts with no data; showFactory fills it when the order arrives.
     */
    private void initAdapter() {
        listAdapter = new ShoppingOrderGoodsListAdapter(null);
        // Both scroll directions are turned off, so the list does not scroll by itself and any
        // scrolling of the goods has to come from its parent layout.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The same dimen_15 size is passed for both spacing arguments, converted from the
        // resource's float pixel value to int by truncation.
        mRvOrder.addItemDecoration(new SpacesItemDecoration((int) MyApplication.getInstance().getResources().getDimension(R.dimen.dimen_15),
                (int) MyApplication.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        mRvOrder.setLayoutManager(manager);
        mRvOrder.setAdapter(listAdapter);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shop_order_info;
    }

    @BindView(R.id.fl_refund)
    FrameLayout mFlRefund;
    @BindView(R.id.tv_refund_reason_title)
    TextView mTvRefundReasonTitle;
    @BindView(R.id.tv_refund_reason_content)
    TextView mTvRefundReasonContent;

    private ShoppingOrderInfoBean mOrderBean;
    private String orderId;

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(view -> onBackPressed()).setTitleText(getResources().getString(R.string.my_order_info)).showBarDivider();
        // The presenter has to exist before the helper is built, because the helper receives the
        // current value of mPresenter; attachView links the presenter back to this view.
        mPresenter = new ShoppingOrderInfoPresenter<>(this);
        ((ShoppingOrderInfoPresenter) mPresenter).attachView(this);
        mShopOrderInfoHelper = new ShopOrderInfoHelper(this, mPresenter);
        initAdapter();
        // Pull-to-refresh and load-more are both off; only the overscroll drag stays, so the
        // layout acts as a bouncy scroll container.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
    }

    private ShopOrderInfoHelper mShopOrderInfoHelper;

    @Override
    protected void initData() {
        super.initData();
        // May be null if the activity was started without the extra; it is passed to the presenter
        // unchanged.
        orderId = getIntent().getStringExtra("ORDER_ID");
        mPresenter.requestOrderInfo(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), orderId);
    }

    /**
     * Stores the order for later button clicks and maps its status to a SellerTypeOrder that
     * supplies the icon, title and both button labels. A button is shown only when its label is
     * non-empty: for example, a type with an empty right label hides the yellow button while a
     * non-empty left label keeps the gray one.
     */
    public void showType(ShoppingOrderInfoBean mOrderBean) {
        this.mOrderBean = mOrderBean;
        Constant.SellerTypeOrder type = Constant.SellerTypeOrder.getType(this.mOrderBean.getStatus());
        mIvOrderProcess.setImageDrawable(ContextCompat.getDrawable(this, type.getIconResId()));
        mTvOrderProcess.setText(type.getTitle());
        mTvGrayBtn.setText(type.getLeftBtn());
        mTvGrayBtn.setVisibility(TextUtils.isEmpty(type.getLeftBtn()) ? View.GONE : View.VISIBLE);
        mTvGrayBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.yellow_frame_radius_3));
        mTvYellowBtn.setText(type.getRightBtn());
        mTvYellowBtn.setVisibility(TextUtils.isEmpty(type.getRightBtn()) ? View.GONE : View.VISIBLE);
        // Both calls end any running refresh or load-more animation, even though both gestures are
        // disabled in initView.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // After the general rule above, a left label equal to this literal hides the gray button
        // as well.
        if ("\u67e5\u770b".equals(type.getLeftBtn())) {
            mTvGrayBtn.setVisibility(View.GONE);
        }
    }

    public void showLogistics(LogisticBean bean) {
        // The sign row needs both status and time; if the bean is null or either value is empty,
        // the whole row is hidden and no text is set.
        if (bean == null || TextUtils.isEmpty(bean.getStatus()) || TextUtils.isEmpty(bean.getTime())) {
            mRlSign.setVisibility(View.GONE);
            return;
        }
        mTvSignAddress.setText(bean.getStatus());
        mTvTime.setText(bean.getTime());
        mRlSign.setVisibility(View.VISIBLE);
    }

    public void showAddress(ShoppingOrderInfoBean bean) {
        // %1s and %2s are minimum widths of one and two characters, not argument positions: name
        // and mobile come in order, separated by a tab, and a one-character mobile would get a
        // leading space.
        mTvName.setText(String.format(Locale.CHINA, "%1s\t%2s", bean.getReceiverName(), bean.getReceiverMobile()));
        mTvAddress.setText(bean.getAddress());
    }

    public void showFactory(List<OrderPurchasedListBean> bean) {
        // replaceData swaps the adapter's whole list for this one.
        listAdapter.replaceData(bean);
    }

    @Override
    public void showOrderInfo(ShoppingOrderInfoBean bean) {
        // showType runs first, so mOrderBean is set before any other section is filled.
        showType(bean);
        showLogistics(bean.getLogistics());
        showAddress(bean);
        showFactory(bean.getOrderPurchasedList());
        // These checks only hide views; the text below is set in every case, so hidden views still
        // receive their values.
        if (TextUtils.isEmpty(bean.getReason())) {
            mFlRefund.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getUserName())) {
            mTvShoppingName.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getTotalPrice())) {
            mTvTotalPrice.setVisibility(View.GONE);
        }
        mTvRefundReasonContent.setText(bean.getReason());
        mTvShoppingName.setText(bean.getUserName());
        // An empty total was already hidden above but still goes through the format string.
        mTvTotalPrice.setText(String.format(Locale.CHINA, getString(R.string.total_price_format), bean.getTotalPrice()));
    }

    /**
     * 确认收货
     */
    @Override
    public void confirmOrder(String logisticsNumber, String id) {
        // Forwards to ShopOrderInfoHelper, which holds the presenter passed to it in initView.
        mShopOrderInfoHelper.confirmOrder(logisticsNumber, id);
    }

    @Override
    public void dealWithLeftButton(ShoppingOrderInfoBean mOrderInfo) {
        mShopOrderInfoHelper.dealWithLeftButton(mOrderInfo);
    }

    @Override
    public void dealWithRightButton(ShoppingOrderInfoBean mOrderInfo) {
        mShopOrderInfoHelper.dealWithRightButton(mOrderInfo);
    }

    @Override
    public void rejectRefund(ShoppingOrderInfoBean refundDetailsInfo, Constant.TYPE_REJECT reject) {
        mShopOrderInfoHelper.rejectRefund(refundDetailsInfo, reject);
    }

    @Override
    public void delivery(ShoppingOrderInfoBean mOrderInfo) {
        // The delivery callback is handled by the helper's showOrderInfo, not by this activity's
        // method of the same name.
        mShopOrderInfoHelper.showOrderInfo(mOrderInfo);
    }

    @Override
    public void onLogin() {

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @OnClick({R.id.tv_gray_btn, R.id.tv_yellow_btn})
    public void onViewClicked(View view) {
        // Both buttons act on mOrderBean, which stays null until the first showOrderInfo; a click
        // before the order loads passes null to the helper.
        switch (view.getId()) {
            case R.id.tv_gray_btn:
                mShopOrderInfoHelper.dealWithLeftButton(mOrderBean);
                break;
            case R.id.tv_yellow_btn:
                mShopOrderInfoHelper.dealWithRightButton(mOrderBean);
                break;
        }
    }
}
