/*
 * Lists a shop's coupons and lets the user refresh the list, add a coupon, or long-press to delete
 * one. The first load uses a final argument of 0 and pull-to-refresh uses 1. Every result callback
 * checks for 1 to decide whether the refresh animation must be finished. A successful delete
 * triggers a fresh load, and load-more is switched off.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ShopCouponAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.mine.ShopCouponBean;
import com.sw.clothingstore.contract.IShopCouponContact;
import com.sw.clothingstore.presenter.ShopCouponPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.List;

public class ShopCouponActivity extends BaseActivity<ShopCouponPresenter> implements IShopCouponContact.IShopCouponView,
        OnRefreshLoadMoreListener {


    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;

    /**
     * Displays the coupons and is refilled through update whenever a non-null list arrives.
     */
    ShopCouponAdapter mShopCouponAdapter;

    /**
     * Holds the last non-null list received. A null response or null data leaves both this field
     * and the adapter unchanged.
     */
    private List<ShopCouponBean.DataBean> mDataBeanList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ShopCouponPresenter();
        mPresenter.attachView(this);
        // The initial fetch uses type 0, so its callbacks leave the refresh layout alone.
        mPresenter.getShowList(0, MyApplication.getUserInfo().getToken(), MyApplication.getUserInfo().getShop_id(), 0);

    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is disabled, so only pull-to-refresh triggers a request from this layout.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getString(R.string.coupon))
                .showBarDivider()
                .setRightEvent(v -> {
                    startActivity(new Intent(this, AddCouponActivity.class));
                }, R.drawable.ic_add_coupon);
        initAdapter();
    }

    private void initAdapter() {
        mShopCouponAdapter = new ShopCouponAdapter(this, R.layout.item_shop_coupon);
        mRvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCoupon.setAdapter(mShopCouponAdapter);
        mShopCouponAdapter.addItemLongClickListener(((view, position) -> {
            // Reads the coupon at the pressed position from the adapter's own list to get its
            // discount id. The list on screen changes only after onDeleteSuccess reloads it.
            mPresenter.deleteCoupon(mShopCouponAdapter.getList().get(position).getDiscountId(),
                    MyApplication.getUserInfo().getToken(),
                    MyApplication.getUserInfo().getShop_id());
        }));

    }

    @Override
    public void onServerError(int type) {
        // Type 1 marks a pull-to-refresh request, the only case with an animation to finish. For
        // example, a server error on the first load (type 0) shows the toast and touches nothing
        // else.
        if (type == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        ToastUtils.getInstance(mContext).showToast(getString(R.string.server_error));
    }

    @Override
    public void showShowCoupon(ShopCouponBean shopCouponBean, int type) {
        if (type == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        // A null bean or null data keeps the current list, so the list can only become empty when
        // an empty, non-null list arrives.
        if (shopCouponBean != null) {
            List<ShopCouponBean.DataBean> dataBeans = shopCouponBean.getData();
            if (dataBeans != null) {
                mDataBeanList = dataBeans;
                mShopCouponAdapter.update(mDataBeanList);
            }
        }
    }

    @Override
    public void onShopCouponFailure(String message, int type) {
        if (type == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onDeleteSuccess(String message) {
        // Shows a fixed success text instead of the server's message, then reloads with type 0.
        showToast("删除成功");
        mPresenter.getShowList(0, MyApplication.getUserInfo().getToken(), MyApplication.getUserInfo().getShop_id(), 0);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shop_coupon;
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Type 1 makes the response callbacks finish the refresh animation.
        mPresenter.getShowList(0, MyApplication.getUserInfo().getToken(), MyApplication.getUserInfo().getShop_id(), 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

}
