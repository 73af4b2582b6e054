/*
 * Lets the user request a refund or a goods return for an order. The screen lists the order's
 * factory items passed in the intent, lets the user pick a reason from a fixed popup list and
 * submits it through ApplyRefundPresenter. The title extra decides the mode: refundOrder when the
 * title equals the apply_refund string, refundGoods otherwise. On success it posts a
 * TYPE_REFRESH_ORDER_LIST event and closes. initData fills mListAdapter, which initView creates,
 * so initView must run first.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.OrderFactorListAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.mine.RefundBean;
import com.sw.clothingstore.bean.order.FactoryDTOSBean;
import com.sw.clothingstore.contract.IApplyRefundContact;
import com.sw.clothingstore.presenter.ApplyRefundPresenter;
import com.sw.clothingstore.ui.widget.RefundReasonPopupWindow;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity<ApplyRefundPresenter> implements IApplyRefundContact.IApplyRefundView {
    /**
     * 订单退货
     */
    private final static int KEY_ORDER = 1;
    /**
     * 退货
     */
    private final static int KEY_GOODS = 2;
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.ll_reason)
    LinearLayout mLlReason;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rc_factor)
    RecyclerView mRcFactor;
    @BindView(R.id.tv_reason_title)
    TextView mTvReasonTitle;
    private RefundReasonPopupWindow popupWindow;
    private List<FactoryDTOSBean> mData;
    private OrderFactorListAdapter mListAdapter;
    private String orderId;
    /**
     * Holds KEY_ORDER or KEY_GOODS; it is set in initView and read when the confirm button is
     * clicked.
     */
    private int type;

    /**
     * The keys "bean", "ORDER_ID" and "title" written here are the ones initData and initView read
     * back. The title decides both the mode and the reason heading.
     */
    public static Intent navigation(Context context, ArrayList<FactoryDTOSBean> bean, String orderId, String title) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putParcelableArrayListExtra("bean", bean);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void initData() {
        super.initData();
        mData = getIntent().getParcelableArrayListExtra("bean");
        orderId = getIntent().getStringExtra("ORDER_ID");
        // The list from the intent is handed to the adapter here; initView created the adapter
        // with no data.
        mListAdapter.replaceData(mData);
        mPresenter = new ApplyRefundPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        // If the title equals R.string.apply_refund, type is KEY_ORDER. Any other title, including
        // null, gives KEY_GOODS, because equals on the resource string never throws for null.
        type = getString(R.string.apply_refund).equals(title) ? KEY_ORDER : KEY_GOODS;
        mTitleBar.setBackEvent(view -> {
            onBackPressed();
        }).showBarDivider().setTitleText(title);
        mTvReasonTitle.setText(type == KEY_ORDER ? getString(R.string.refund_reasons) : getString(R.string.reject_good_reasons));
        // The item layout and a new RecycledViewPool are passed to the adapter, which starts with
        // null data until initData replaces it.
        mListAdapter = new OrderFactorListAdapter(R.layout.item_order_info_factor, null, new RecyclerView.RecycledViewPool());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRcFactor.setAdapter(mListAdapter);
        mRcFactor.setLayoutManager(layoutManager);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_apply_refund;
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

    @OnClick({R.id.ll_reason, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reason:
                showDialog();
                break;
            case R.id.tv_confirm:
                // The reason is whatever text the popup callback put into mTvReason. If it is
                // still blank, a toast asks the user to choose a reason and nothing is sent.
                String reason = mTvReason.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    if (type == KEY_ORDER) {
                        // The token and shop id are read from MyApplication's user info at click
                        // time, not when the screen is created.
                        mPresenter.refundOrder(orderId, reason, MyApplication.getUserInfo().getToken(), MyApplication.getUserInfo().getShop_id());
                    } else {
                        mPresenter.refundGoods(orderId, reason, MyApplication.getUserInfo().getToken(), MyApplication.getUserInfo().getShop_id());
                    }
                } else {
                    ToastUtils.getInstance(this).showToast(getString(R.string.please_select_reason));
                }
                break;
        }

    }

    @Override
    public void showDialog() {
        // This local list hides the mData field. Each of the five fixed reasons starts unselected.
        List<RefundBean> mData = new ArrayList<>();
        mData.add(new RefundBean(false, "不想要了"));
        mData.add(new RefundBean(false, "信息填错了"));
        mData.add(new RefundBean(false, "暴力物流受损"));
        mData.add(new RefundBean(false, "30天换货"));
        mData.add(new RefundBean(false, "7天无理由退换"));
        // The popup is anchored to the title bar. Choosing an entry writes its text into mTvReason
        // and enables the confirm button.
        new RefundReasonPopupWindow(this, mTitleBar, mData, str -> {
            mTvReason.setText(str);
            mTvConfirm.setEnabled(true);
        }).show();
    }

    @Override
    public void success() {
        // The event is posted before finish() so that listeners for TYPE_REFRESH_ORDER_LIST can
        // reload the order list.
        EventBus.getDefault().post(new EventBusMsgBean("TYPE_REFRESH_ORDER_LIST", null));
        ApplyRefundActivity.this.finish();
    }

    @Override
    public void fail() {

    }
}
