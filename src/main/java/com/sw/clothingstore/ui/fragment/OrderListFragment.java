/*
 * Shows one status's orders in a pull-to-refresh list. It fetches them through OrderListPresenter
 * and passes results and order actions to OrderInfoHelper. initView restores the status, registers
 * for EventBus and wires the adapter and refresh layout. loadData then builds the presenter and
 * helper and sends the first request, so any view callback that uses the helper needs loadData to
 * have run first. Payment-success and refresh-list events re-run the same request, and load-more
 * is switched off, so new data arrives only through refresh.
 */
package com.sw.clothingstore.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.OrderListAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.base.BasePagerFragment;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.contract.IOrderListContact;
import com.sw.clothingstore.presenter.OrderListPresenter;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.order.OrderInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListFragment extends BasePagerFragment<OrderListPresenter<OrderListFragment>>
    implements OnRefreshListener, OnLoadMoreListener, IOrderListContact.IOrderListView {

  @BindView(R.id.rv_order)
  RecyclerView mRvOrder;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;

  private OrderListAdapter orderAdapter;
  /**
   * Sent to the presenter as a string. It is kept both here and in the arguments, so the value
   * survives when the system recreates the fragment from its arguments.
   */
  private int orderStatus; // 订单状态

  private OrderInfoHelper mOrderInfoHelper;

  public static OrderListFragment newInstance(int orderStatus){
    OrderListFragment orderListFragment = new OrderListFragment();
    // Setting the field directly covers use before initView, and the Bundle copy below is what
    // initView reads back.
    orderListFragment.orderStatus = orderStatus;
    Bundle args = new Bundle();
    args.putInt("orderStatus", orderStatus);
    orderListFragment.setArguments(args);
    return orderListFragment;
  }

  @Override protected int provideContentViewId() {
    return R.layout.fragment_order;
  }

  @Override
  protected void initView() {
    super.initView();
    if (getArguments() != null) {
      // The current field value is the default, so a Bundle without the key keeps whatever
      // newInstance set.
      orderStatus = getArguments().getInt("orderStatus", orderStatus);
    }
    // Paired with unregister in onDestroy, so onPaySuccess only receives events between initView
    // and onDestroy.
    EventBus.getDefault().register(this);

    // 初始化订单适配器
    orderAdapter = new OrderListAdapter(null, new RecyclerView.RecycledViewPool(),
        new RecyclerView.RecycledViewPool());

    // 点击订单子View
    orderAdapter.setOnItemChildClickListener(this::onOrderClick);
    // 设置孩子不消耗touch事件
    orderAdapter.setChildShouldTouch(false);

    mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
    mSmartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    // With load-more off, onLoadMore is not triggered by scrolling, and the whole list comes from
    // each refresh.
    mSmartRefreshLayout.setEnableLoadMore(false);
    mRvOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    mRvOrder.setAdapter(orderAdapter);
  }

  @Override
  protected void loadData() {
    // 初始化p层
    mPresenter = new OrderListPresenter<>(getContext());
    ((OrderListPresenter) mPresenter).attachView(this);

    // The cast requires the host activity to be a BaseActivity, otherwise loadData throws
    // ClassCastException.
    mOrderInfoHelper = new OrderInfoHelper(orderAdapter, (BaseActivity)getActivity(), mPresenter);
    // 添加订单信息生命周期监听
    getLifecycle().addObserver(mOrderInfoHelper);

    // 加载数据
    onRefresh();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unregistered in onDestroy rather than when the view goes away, so an event can still reach
    // onRefresh after the views are unbound; onRefresh's null check covers that case.
    EventBus.getDefault().unregister(this);
  }

  @Override public void onFail(Throwable e) {
    // Either indicator may be running when a request fails, so both are stopped.
    ToastUtils.getInstance(mContext).showToast(e);
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();
  }

  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Only clears the no-more-data flag and requests nothing.
    refreshLayout.resetNoMoreData();
  }

  @Override public void onOrderClick(BaseQuickAdapter adapter, View view, int position) {
    mOrderInfoHelper.onOrderClick(adapter, view, position);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPaySuccess(EventBusMsgBean message) {
    // Both event types lead to the same refresh, and any other type is ignored. Comparing from the
    // constant side means a null type falls through instead of throwing.
    if ("TYPE_PAY_SUCCESS".equals(message.getType())) {
      // 支付成功后刷新订单列表
      onRefresh();
    } else if ("TYPE_REFRESH_ORDER_LIST".equals(message.getType())) {
      onRefresh();
    }
  }

  /**
   * Called from the pull gesture, from loadData and from EventBus events. mPresenter stays null
   * until loadData, so an event that arrives earlier sends no request.
   */
  @Override public void onRefresh() {
    if (mSmartRefreshLayout != null){
      // The argument is a delay in milliseconds, so the pull indicator closes almost at once;
      // showOrderList and onFail finish it again when the response comes.
      mSmartRefreshLayout.finishRefresh(1);
    }

    // 加载数据
    if (mPresenter != null){
      ((OrderListPresenter)mPresenter).getOrderList(MyApplication.getUserInfo().getShop_id(),
          MyApplication.getUserInfo().getToken(), String.valueOf(orderStatus));
    }
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    onRefresh();
  }

  /**
   * This and the following view callbacks forward to mOrderInfoHelper, which loadData creates; a
   * call before that throws NullPointerException.
   */
  @Override public void payOrder(OrderBean order) {
    mOrderInfoHelper.payOrder(order);
  }

  @Override public void remindShipmentResult(boolean result) {
    mOrderInfoHelper.remindShipmentResult(result);
  }

  @Override public void showOrderList(List<OrderBean> list) {
    // Both indicators are stopped before the list is handed over, whichever gesture started the
    // request.
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();
    mOrderInfoHelper.showOrderList(list);
  }

  @Override public void deleteOrder(String orderId) {
    mOrderInfoHelper.deleteOrder(orderId);
  }

  @Override public void confirmOrder(OrderBean order) {
    mOrderInfoHelper.confirmOrder(order);
  }

  @Override public void dealWithLeftBtn(OrderBean order) {
    mOrderInfoHelper.dealWithLeftBtn(order);
  }

  @Override public void dealWithRightBtn(OrderBean order) {
    mOrderInfoHelper.dealWithRightBtn(order);
  }

  @Override public void cancelOrder(OrderBean order, String orderId, String approveId) {
    mOrderInfoHelper.cancelOrder(order, orderId, approveId);
  }

  @Override
  public void deleteOrder(OrderBean order, String orderId, String approveId) {
    mOrderInfoHelper.deleteOrder(order, orderId, approveId);
  }

  /**
   * Loading callbacks do nothing here, and the refresh layout's indicator is the only progress
   * shown.
   */
  @Override public void onHideLoading() {

  }

  @Override public void onLogin() {

  }

  @Override public void onShowLoading() {

  }
}
