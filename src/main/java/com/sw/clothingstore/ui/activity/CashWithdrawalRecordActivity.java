/*
 * Shows one of two lists of shop money records in a pull-to-refresh list, chosen by the
 * "code_type" intent extra. A value of 1 loads income records through the presenter's
 * myShopFinance call, and any other value loads withdrawal application records through
 * myWithdrawalLog. initView reads the type, attaches the presenter and builds the adapter before
 * initData starts the first load. Results arrive in showList, which replaces the adapter data and
 * ends the refresh; onFail shows the error as a toast and ends the refresh as failed.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.CashRecordAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.shop.ShopDrawalLogBean;
import com.sw.clothingstore.contract.ICashWithdrawalRecordContact;
import com.sw.clothingstore.presenter.CashWithdrawalRecordPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.List;

/**
 * 现金提现记录
 */
public class CashWithdrawalRecordActivity extends BaseActivity<CashWithdrawalRecordPresenter>
    implements OnRefreshLoadMoreListener, ICashWithdrawalRecordContact.ICashWithdrawalRecordView {

  @BindView(R.id.title_bar) UCTitleBar mTitleBar;
  @BindView(R.id.rv_record) RecyclerView mRvRecord;
  @BindView(R.id.smart_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;
  private CashRecordAdapter mCashRecordAdapter;
  /**
   * Defaults to 1 and is overwritten in initView from the "code_type" extra, which also falls back
   * to 1 when absent; it picks the title, the adapter's withdrawal mode and which presenter
   * request runs.
   */
  private int mRecordType = 1;//1:收入记录  其他:提现申请记录

  @Override protected void initData() {
    super.initData();
    onRefresh();
  }

  @Override protected void initListener() {
    mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override protected void initView() {
    super.initView();
    mRecordType = getIntent().getIntExtra("code_type", 1);
    mPresenter = new CashWithdrawalRecordPresenter();
    mPresenter.attachView(this);
    UiUtil.setTransparentStatusBar(this);
    UiUtil.statusBarLightMode(this);
    mTitleBar.setBackEvent(view -> onBackPressed())
        .setTitleText(mRecordType == 1 ? getString(R.string.income_record)
            : getString(R.string.cash_withdrawal_application))
        .showBarDivider();
    initAdapter();
    // Only pull-to-refresh is used; with load-more switched off here, the empty onLoadMore
    // callback is not reached from the layout.
    mSmartRefreshLayout.setEnableLoadMore(false);
  }

  /**
   * Passing false to finishRefresh ends the spinner in its failed state; the null check covers a
   * callback arriving after unbind has cleared the view fields.
   */
  @Override public void onFail(Throwable e) {
    ToastUtils.getInstance(this).showToast(e);
    if (mSmartRefreshLayout != null) {
      mSmartRefreshLayout.finishRefresh(false);
    }
  }

  @Override public void onLogin() {

  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    onRefresh();
  }

  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

  }

  @Override public void onShowLoading() {

  }

  @Override public void onHideLoading() {

  }

  /**
   * Replaces rather than appends the whole list, so each refresh shows only the latest response.
   */
  @Override public void showList(List<ShopDrawalLogBean> list) {
    mCashRecordAdapter.replaceData(list);
    if (mSmartRefreshLayout != null) {
      mSmartRefreshLayout.finishRefresh();
    }
  }

  /**
   * Shared by the first load and every pull-to-refresh; mPresenter must already be attached, which
   * initView does before initData runs.
   */
  private void onRefresh() {
    if (mRecordType == 1) {
      mPresenter.myShopFinance();
    } else {
      mPresenter.myWithdrawalLog();
    }
  }

  private void initAdapter() {
    // Starts with null data; rows arrive later through showList.
    mCashRecordAdapter = new CashRecordAdapter(R.layout.item_cash_record, null);
    mCashRecordAdapter.setWithdrawal(mRecordType != 1);
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mRvRecord.setLayoutManager(linearLayoutManager);
    mRvRecord.setAdapter(mCashRecordAdapter);
  }

  @Override protected int getResLayout() {
    return R.layout.activity_cash_record;
  }
}
