/*
 * Screen that searches a shop's shopping orders as the user types and lists what comes back. Each
 * text change sends the trimmed query, with the shop id and token of the logged-in user, to the
 * presenter. Results arrive through showList, which replaces the adapter's whole list. Row child
 * clicks and the view callbacks the presenter can invoke are all routed to one
 * ShopOrderInfoHelper. That helper and the presenter are both created in initData, so every path
 * that reaches them assumes initData has already run.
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
import com.sw.clothingstore.adapter.ShoppingOrderListAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.order.shopping.ShoppingOrderInfoBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.ISearchShopOrderContact;
import com.sw.clothingstore.presenter.SearchShopOrderPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.UiUtil;
import com.sw.clothingstore.utils.order.ShopOrderInfoHelper;

import java.util.List;

public class SearchShopOrderActivity extends BaseActivity<SearchShopOrderPresenter> implements ISearchShopOrderContact
        .ISearchShopOrderView, OnRefreshListener, OnLoadMoreListener {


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
     * Created in initAdapter with no data. showList replaces its contents wholesale, and
     * onItemClick reads rows from it by position.
     */
    private ShoppingOrderListAdapter mShoppingOrderAdapter;
    /**
     * Single handler for every order action on this screen. Its constructor receives both this
     * activity and the presenter.
     */
    private ShopOrderInfoHelper mOrderInfoHelper;

    private void initAdapter() {
        // Starts without data and with its own RecycledViewPool. Rows appear only once showList
        // supplies search results.
        mShoppingOrderAdapter = new ShoppingOrderListAdapter(null, new RecyclerView.RecycledViewPool());
        // Only item child clicks are handled, not whole-row clicks, so every action starts from a
        // specific child view inside a row.
        mShoppingOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOrder.setLayoutManager(linearLayoutManager);
        mRvOrder.setAdapter(mShoppingOrderAdapter);
    }

    /**
     * Fetches the order at the clicked position, then routes by the child view's id. The content
     * area opens order details, and the first and second yellow buttons go to the helper's left
     * and right button handlers. Any other id is ignored.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShoppingOrderInfoBean shoppingOrderInfoBean = mShoppingOrderAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ll_content:
                showOrderInfo(shoppingOrderInfoBean);
                break;
            case R.id.tv_yellow_btn:
                mOrderInfoHelper.dealWithLeftButton(shoppingOrderInfoBean);
                break;
            case R.id.tv_yellow_btn2:
                mOrderInfoHelper.dealWithRightButton(shoppingOrderInfoBean);
                break;
            default:
                break;
        }
    }

    /**
     * These view callbacks only forward to the helper, so actions started by the presenter and
     * actions started by row clicks run the same code.
     */
    @Override
    public void confirmOrder(String orderId, String logisticsNo) {
        mOrderInfoHelper.confirmOrder(orderId, logisticsNo);
    }

    @Override
    public void dealWithLeftButton(ShoppingOrderInfoBean shoppingOrderInfoBean) {
        mOrderInfoHelper.dealWithLeftButton(shoppingOrderInfoBean);
    }

    @Override
    public void dealWithRightButton(ShoppingOrderInfoBean shoppingOrderInfoBean) {
        mOrderInfoHelper.dealWithRightButton(shoppingOrderInfoBean);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void delivery(ShoppingOrderInfoBean shoppingOrderInfoBean) {
        mOrderInfoHelper.delivery(shoppingOrderInfoBean);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter receives this activity twice: once in its constructor and again through
        // attachView.
        mPresenter = new SearchShopOrderPresenter(this);
        mPresenter.attachView(this);
        // Must come after the presenter is assigned, because the helper takes mPresenter as an
        // argument; reversing the order would hand it null.
        mOrderInfoHelper = new ShopOrderInfoHelper(this, mPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.search_order))
                .showBarDivider();

        initAdapter();

        //有内容时显示清除按钮，每次输入变化都重新搜索
        mEtSearchFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked before trimming. A box holding only spaces therefore shows the
                // clear icon, yet searches with an empty query.
                if (s.toString().length() > 0) {
                    mIvWrong.setVisibility(View.VISIBLE);
                } else {
                    mIvWrong.setVisibility(View.GONE);
                }
                // Runs on every change, including when the box becomes empty. User info is read
                // from MyApplication on each keystroke. For example, typing " a " shows the icon
                // and sends "a".
                mPresenter.searchOrder(s.toString().trim(), MyApplication.getUserInfo().getShop_id(),
                        MyApplication.getUserInfo().getToken());
            }
        });

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setOnLoadMoreListener(this);

    }

    @OnClick({R.id.iv_wrong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wrong:
                // Setting empty text fires the watcher, which hides this icon and runs a search
                // with an empty query.
                mEtSearchFrame.setText("");
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void rejectRefund(ShoppingOrderInfoBean shoppingOrderInfoBean, Constant.TYPE_REJECT type_reject) {
        mOrderInfoHelper.rejectRefund(shoppingOrderInfoBean, type_reject);
    }

    @Override
    public void showList(List<ShoppingOrderInfoBean> infoBeans) {
        // Replaces rather than appends, so each response fully supersedes the previous list.
        mShoppingOrderAdapter.replaceData(infoBeans);
    }

    @Override
    public void showOrderInfo(ShoppingOrderInfoBean shoppingOrderInfoBean) {
        mOrderInfoHelper.showOrderInfo(shoppingOrderInfoBean);
    }

    @Override
    public void onLogin() {

    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_search_order;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

}
