/*
 * Lists the shop's orders of one type in a pull-to-refresh list, with load-more turned off. The
 * order type comes from the arguments written by newInstance. It is sent as a string, with the
 * user's token and shop id, to selectMyShopOrder in loadData and on every refresh, and the
 * presenter replies through showList. Taps on an item's content or its two buttons, and the
 * presenter's callbacks such as confirmOrder, delivery and rejectRefund, all go to one
 * ShopOrderInfoHelper built in initView. The fragment registers with EventBus in initView and
 * unregisters in onDestroy, and a pay-success or refresh-order-list event reloads the list.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ShoppingOrderListAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.base.BasePagerFragment;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IShoppingOrderContact;
import com.sw.clothingstore.presenter.ShoppingOrderListPresenter;
import com.sw.clothingstore.utils.order.ShopOrderInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class ShoppingOrderFragment extends BasePagerFragment<ShoppingOrderListPresenter<ShoppingOrderFragment>>
        implements IShoppingOrderContact.IShoppingOrderListContact.IShoppingOrderListView,
        OnRefreshLoadMoreListener {

    @BindView(R.id.rv_order)
    RecyclerView         mRvOrder;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout   mSmartRefreshLayout;
    /**
     * Created in initAdapter with no data. showList replaces its contents on each response.
     */
    private ShoppingOrderListAdapter mShoppingOrderAdapter;
    private int                      mOrderType;
    /**
     * Needs the presenter, so it is built in initView only after the presenter has been created.
     */
    private ShopOrderInfoHelper mShopOrderInfoHelper;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order;
    }

    private void initAdapter() {
        // The list starts with null data. A new RecycledViewPool is passed in alongside it.
        mShoppingOrderAdapter = new ShoppingOrderListAdapter
                (null, new RecyclerView.RecycledViewPool());
        // Child-view clicks go to onItemClick, which picks the action by the clicked view's id.
        mShoppingOrderAdapter.setOnItemChildClickListener(this::onItemClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOrder.setLayoutManager(layoutManager);
        mRvOrder.setAdapter(mShoppingOrderAdapter);
    }

    /**
     * Stores orderType under "order_type", the key initView reads back.
     */
    public static ShoppingOrderFragment newInstance(int orderType) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        ShoppingOrderFragment shoppingOrderFragment = new
                ShoppingOrderFragment();
        shoppingOrderFragment.setArguments(bundle);
        return shoppingOrderFragment;
    }

    /**
     * Looks up the order at the tapped position, then branches on the clicked view. Ids not listed
     * below are ignored.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int
            position) {
        ShoppingOrderInfoBean
                shopOrderInfoBean = mShoppingOrderAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ll_content:
                showOrderInfo(shopOrderInfoBean);
                break;
            case R.id.tv_yellow_btn:
                // tv_yellow_btn calls the helper's left-button handler, and tv_yellow_btn2 calls
                // the right-button handler.
                mShopOrderInfoHelper.dealWithLeftButton(shopOrderInfoBean);
                break;
            case R.id.tv_yellow_btn2:
                mShopOrderInfoHelper.dealWithRightButton(shopOrderInfoBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void confirmOrder(String orderId, String orderNo) {
        mShopOrderInfoHelper.confirmOrder(orderId, orderNo);
    }

    @Override
    public void dealWithLeftButton(ShoppingOrderInfoBean rightButton) {
        mShopOrderInfoHelper.dealWithLeftButton(rightButton);
    }

    @Override
    public void dealWithRightButton(ShoppingOrderInfoBean shopOrderInfoBean) {
        mShopOrderInfoHelper.dealWithRightButton(shopOrderInfoBean);
    }

    @Override
    public void delivery(ShoppingOrderInfoBean shopOrderInfoBean) {
        mShopOrderInfoHelper.delivery(shopOrderInfoBean);
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Bundle.getInt returns 0 when the key is absent.
        mOrderType = getArguments().getInt("order_type");
        mPresenter = new ShoppingOrderListPresenter<>(getContext());
        mPresenter.attachView(this);
        // The cast requires the host activity to be a BaseActivity. Any other host throws
        // ClassCastException here.
        mShopOrderInfoHelper = new ShopOrderInfoHelper((BaseActivity) getActivity(), mPresenter);
        // Only pull-to-refresh is active, so onLoadMore is not triggered by scrolling.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Registration must be paired with the unregister in onDestroy, or events keep reaching a
        // destroyed fragment.
        EventBus.getDefault().register(this);
        initAdapter();
    }

    @Override
    protected void loadData() {
        mPresenter.attachView(this);
        // The order type is sent as text, so type 2 becomes "2".
        mPresenter.selectMyShopOrder(String.valueOf(mOrderType), MyApplication
                .getUserInfo().getToken(), MyApplication.getUserInfo
                ().getShop_id());
        // Closes the refresh indicator after a 1 ms delay, without waiting for the response.
        mSmartRefreshLayout.finishRefresh(1);
    }

    boolean isCreate = false;
    boolean isFirst  = true;
    boolean isVisible= false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Ends the load-more state at once. No further request is made.
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The indicator is closed before the request is sent. showList closes it again when the
        // data arrives.
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
        }
        mPresenter.selectMyShopOrder(String.valueOf(mOrderType), MyApplication
                .getUserInfo().getToken(), MyApplication.getUserInfo
                ().getShop_id());
    }

    @Override
    public void onRefresh() {
        // The no-argument form refreshes through the bound refresh layout.
        onRefresh(mSmartRefreshLayout);
    }

    /**
     * The event is delivered on the main thread, so onRefresh can change views. Both recognised
     * types trigger the same reload, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccese(EventBusMsgBean msgBean) {
        if ("TYPE_PAY_SUCCESS".equals(msgBean.getType())) {
            onRefresh();
        } else if ("TYPE_REFRESH_ORDER_LIST".equals(msgBean.getType())) {
            onRefresh();
        }
    }

    @Override
    public void rejectRefund(ShoppingOrderInfoBean shoppingOrderInfoBean, Constant.TYPE_REJECT reject) {
        mShopOrderInfoHelper.rejectRefund(shoppingOrderInfoBean, reject);
    }

    @Override
    public void showList(List<ShoppingOrderInfoBean> shopOrderInfoBeanList) {
        // The whole list is replaced, not appended to. Then both the refresh and load-more
        // indicators are closed.
        mShoppingOrderAdapter.replaceData(shopOrderInfoBeanList);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showOrderInfo(ShoppingOrderInfoBean shopOrderInfoBean) {
        mShopOrderInfoHelper.showOrderInfo(shopOrderInfoBean);
    }
}
