/*
 * Shows the logistics record for one order. The order id arrives as the ORDER_ID extra in the
 * intent built by navigation(). initData asks LogisticsInfoPresenter for the record, passing the
 * shop id and token of the user held by MyApplication. onSuccess fills the company label, the
 * tracking-number label and the list adapter. Failures appear as a toast, and the loading
 * callbacks do nothing.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.LogisticsAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.order.LogisticsListBean;
import com.sw.clothingstore.contract.ILogisticsInfoContact;
import com.sw.clothingstore.model.LogisticsInfoModel;
import com.sw.clothingstore.presenter.LogisticsInfoPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;

/**
 * 物流信息
 */
public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoPresenter> implements ILogisticsInfoContact.ILogisticsInfoView {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.tv_logistics_company_info)
    TextView mCompany;
    @BindView(R.id.tv_logistics_num_info)
    TextView mNum;
    @BindView(R.id.rv_logistics)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * initView replaces this with the ORDER_ID extra, which is null when the intent carries no
     * such extra.
     */
    private String mOrderId = "2c9e19f6099d48a8a5201aa2b9a910a4";
    private LogisticsAdapter mAdapter;

    @Override
    protected int getResLayout() {
        return R.layout.activity_logistics_info;
    }

    /**
     * Builds the intent a caller passes to startActivity; the order id given here is what initView
     * reads back.
     */
    public static Intent navigation(Context context, String orderId) {
        Intent intent = new Intent(context, LogisticsInfoActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        return intent;
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses mPresenter and mOrderId, and initView sets both, so this must run after initView.
        mPresenter.logisticsAll(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(), mOrderId);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(getResources().getString(R.string.looking_logistics))
                .showBarDivider();

        mPresenter = new LogisticsInfoPresenter(new LogisticsInfoModel());
        mPresenter.attachView(this);
        // The adapter starts with no data; onSuccess later replaces the whole list at once.
        mAdapter = new LogisticsAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);


        // SmartRefreshLayout switches
        mSmartRefreshLayout.setEnableLoadMore(false);
        // With refresh and load-more both off, the layout only gives an over-scroll drag and never
        // starts a reload.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);

        mOrderId = getIntent().getStringExtra("ORDER_ID");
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
    public void onFail(Throwable e) {
        ToastUtils.getInstance(this).showToast(e);
    }

    @Override
    public void onSuccess(LogisticsListBean data) {
        // The list is replaced, not appended, so a second success shows only the newest data.
        mCompany.setText(data.getCompany());
        mNum.setText(data.getNumbers());
        mAdapter.replaceData(data.getList());
    }
}
