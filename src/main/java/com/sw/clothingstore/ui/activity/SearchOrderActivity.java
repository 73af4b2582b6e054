/*
 * Order search screen. Every edit of the search box sends the trimmed text, with the shop id and
 * token from MyApplication's user info, to SearchOrderPresenter, which answers through the
 * ISearchOrderView callbacks. Each of those callbacks, and each click on a list row's child view,
 * is passed unchanged to one OrderInfoHelper built from the same adapter and presenter, so the
 * helper does the list filling and order actions. A clear button is shown while the box holds
 * text. Pull-to-refresh and load-more only end their indicator.
 */
package com.sw.clothingstore.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.OrderListAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.order.OrderBean;
import com.sw.clothingstore.contract.ISearchOrderContact;
import com.sw.clothingstore.presenter.SearchOrderPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.sw.clothingstore.utils.order.OrderInfoHelper;

import java.util.List;

/**
 * 订单搜索页面
 */

public class SearchOrderActivity extends BaseActivity<SearchOrderPresenter> implements OnLoadMoreListener, OnRefreshListener, ISearchOrderContact.ISearchOrderView {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_search_frame)
    EditText mEtSearchFrame;
    @BindView(R.id.iv_wrong)
    ImageView mIvWrong;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout mSwipeLayout;

    /**
     * Created empty in initAdapter; whatever this field holds when initData runs is the reference
     * the OrderInfoHelper receives.
     */
    OrderListAdapter adapter;
    /**
     * Built from mPresenter, so it can only be created after the presenter is set; every order
     * callback and item click below goes through it.
     */
    private OrderInfoHelper mOrderInfoHelper;

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new SearchOrderPresenter(this);
        // attachView connects the presenter back to this screen, so its results arrive as
        // showOrderList and the other view callbacks.
        mPresenter.attachView(this);
        mOrderInfoHelper = new OrderInfoHelper(adapter, this, mPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);

        //标题栏事件设置
        mTitleBar.setBackEvent((v) -> onBackPressed()).setTitleText(getResources().getString(R.string.search_order)).showBarDivider();

        //初始化Adapter
        initAdapter();

        //进行搜索框内的搜索 每一次数据改变都会进行一次网络请求
        mEtSearchFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text, even only spaces, shows the clear button, while the request below
                // sends the trimmed text, so "  " shows the button yet searches for an empty
                // string.
                if (s.toString().length() > 0) {
                    mIvWrong.setVisibility(View.VISIBLE);
                } else {
                    mIvWrong.setVisibility(View.GONE);
                }

                //通知p层请求网络
                mPresenter.searchOrder(s.toString().trim(), MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken());
            }
        });

        //设置监听
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onFail(Throwable e) {
        // The throwable itself goes to ToastUtils, which decides the message shown.
        ToastUtils.getInstance(mContext).showToast(e);
    }

    @Override
    public void onLogin() {

    }

    /**
     * Both swipe actions end the indicator at once through swStopLoading; the list changes only
     * through edits of the search box.
     */
    @Override
    public void onLoadMore() {
        //停止加载
        swStopLoading(mSwipeLayout);
    }

    @Override
    public void onRefresh() {
        //停止刷新
        swStopLoading(mSwipeLayout);
    }

    @OnClick({R.id.iv_wrong})
    public void onViewClicked(View view) {
        // Only iv_wrong is listed in @OnClick, and the id check keeps the handler correct if more
        // ids are added there.
        if (view.getId() == R.id.iv_wrong) {
            // setText("") fires afterTextChanged, which hides the button and sends a search for
            // the empty string; the next line hides the button directly as well.
            mEtSearchFrame.setText("");
            mIvWrong.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // The adapter starts with null data and gets two fresh RecycledViewPool objects for
        // OrderListAdapter to use.
        adapter = new OrderListAdapter(null,
                new RecyclerView.RecycledViewPool(),
                new RecyclerView.RecycledViewPool());
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Child-view clicks in any row go to onOrderClick, which hands adapter, view and position
        // to the helper.
        adapter.setOnItemChildClickListener(this::onOrderClick);
        mRvOrder.setAdapter(adapter);
        mRvOrder.setLayoutManager(manager);
    }

    //取消订单
    @Override
    public void cancelOrder(OrderBean bean, String orderType, String reason) {
        mOrderInfoHelper.cancelOrder(bean, orderType, reason);
    }

    //确认收货
    @Override
    public void confirmOrder(OrderBean bean) {
        mOrderInfoHelper.confirmOrder(bean);
    }

    //左侧按钮点击事件
    @Override
    public void dealWithLeftBtn(OrderBean bean) {
        mOrderInfoHelper.dealWithLeftBtn(bean);
    }

    //右侧按钮点击事件
    @Override
    public void dealWithRightBtn(OrderBean bean) {
        mOrderInfoHelper.dealWithRightBtn(bean);
    }

    //删除订单
    @Override
    public void deleteOrder(String orderNum) {
        mOrderInfoHelper.deleteOrder(orderNum);
    }

    //付款
    @Override
    public void payOrder(OrderBean bean) {
        mOrderInfoHelper.payOrder(bean);
    }

    //催单
    @Override
    public void remindShipmentResult(boolean result) {
        mOrderInfoHelper.remindShipmentResult(result);
    }

    //展示订单的情况
    @Override
    public void showOrderList(List<OrderBean> list) {
        // Like the other ISearchOrderView callbacks here, the list goes to OrderInfoHelper
        // unchanged; this activity keeps no order state of its own.
        mOrderInfoHelper.showOrderList(list);
    }

    @Override
    public void onOrderClick(BaseQuickAdapter adapter, View view, int position) {
        mOrderInfoHelper.onOrderClick(adapter, view, position);
    }

    //删除订单
    @Override
    public void deleteOrder(OrderBean bean, String status, String reason) {
        // Overload of deleteOrder(String) that carries a status and a reason; each overload calls
        // the matching helper method.
        mOrderInfoHelper.deleteOrder(bean, status, reason);
    }
}
