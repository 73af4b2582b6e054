/*
 * Lists the shop's receiving addresses with pull-to-refresh, in one of two modes set by the
 * "isSettlement" extra. When it is "1" the screen picks an address for checkout: tapping a row
 * returns that address as the activity result, and a refresh asks the presenter for logistics and
 * service costs from the passed goods list and total price. Otherwise a refresh calls findAddress
 * with the cached shop id and token, and a row tap opens the edit screen. Deletes, updates and
 * TYPE_REFRESH_ADDRESS events all rerun onRefresh, so reloading follows the current mode.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.AddressAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.AddressesListBean;
import com.sw.clothingstore.bean.EventBusMsgBean;
import com.sw.clothingstore.contract.IAddressContract;
import com.sw.clothingstore.params.LogisticsAndServerCostParameter;
import com.sw.clothingstore.presenter.AddressPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.UiUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 收货地址列表
 */
public class ReceiveAddressActivity extends BaseActivity<AddressPresenter> implements IAddressContract.IAddressView, OnRefreshListener {

    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;//标题栏
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;//收货地址列表
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;//刷新容器
    AddressAdapter addressAdapter;
    /**
     * Read from SharedPreferences and used only by findAddress; refreshReceiveAddress takes its
     * credentials from MyApplication instead.
     */
    private String shopId;
    private String token;
    /**
     * "1" switches the screen to checkout selection mode; any other value, or null, keeps the
     * plain list mode.
     */
    String isSettlement;
    private String totalPrice;
    /**
     * Goods passed for the cost calculation in selection mode; read once from the intent.
     */
    private List<LogisticsAndServerCostParameter> parameterList;

    @Override
    public void onLogin() {
        goLogin(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        mPresenter = new AddressPresenter();
        mPresenter.attachView(this);
        // 获取缓存数据
        shopId = (String) SPUtils.get(mContext, "shop_id", "");
        token = (String) SPUtils.get(mContext, "token", "");

        // Extras are read once; every later refresh reuses these values.
        isSettlement = getIntent().getStringExtra("isSettlement");
        totalPrice = getIntent().getStringExtra("Total_Price");

        parameterList = getIntent().getParcelableArrayListExtra("GOODS_LIST ");
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setRightMenuEvent(V -> {
                    //添加收货地址
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("type", "add");
                    startActivity(intent);
                }, getResources().getString(R.string.add), getResources().getColor(R.color.color_F9B514), 14
                )
                .setTitleText(getResources().getString(R.string.my_receive_address))
                .showBarDivider();
        initAdapter();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // autoRefresh triggers onRefresh, which performs the first load.
        mSmartRefreshLayout.autoRefresh();

        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<AddressesListBean.DataBean> list = addressAdapter.getData();
            switch (view.getId()) {
                case R.id.ll_item:

                    // In selection mode the tapped address goes back to the caller and the screen
                    // closes; otherwise this case has no break and falls through to the edit
                    // branch, so a row tap opens the editor.
                    if ("1".equals(isSettlement)) {
                        Intent intent = new Intent();
                        intent.putExtra("bean", list.get(position));
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    }

                case R.id.iv_edit://编辑地址
                    // The edit screen receives the tapped address and type "edit".
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("bean", list.get(position));
                    intent.putExtra("type", "edit");
                    startActivity(intent);
                    break;
            }
        });

    }

    private void initAdapter() {
        // Starts with no data; setAddressData supplies the rows.
        addressAdapter = new AddressAdapter(this, R.layout.item_receive_address, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAddress.setLayoutManager(layoutManager);
        mRvAddress.setAdapter(addressAdapter);
    }

    @Override
    public void setAddressData(List<AddressesListBean.DataBean> list) {
        // Stops the refresh animation first; list must be non-null, and an empty one shows the
        // empty image instead of rows.
        mSmartRefreshLayout.finishRefresh();
        addressAdapter.setNewData(list);
        if (list.size() > 0) {
            mIvEmpty.setVisibility(View.GONE);
        } else {
            mIvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if ("1".equals(isSettlement)) {
            refreshReceiveAddress(parameterList,totalPrice);
        } else {
            mPresenter.findAddress(shopId, token);
        }
    }

    @Override
    public void onFail() {
        // Only stops the refresh animation; the rows already shown stay.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshReceiveAddress(List<LogisticsAndServerCostParameter> parameterList, String totalPrice) {

        //物流费和服务费
        mPresenter.logisticsAndServerCost(MyApplication.getUserInfo().getShop_id(), MyApplication.getUserInfo().getToken(),
                totalPrice, parameterList);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void deleteAddress(AddressesListBean.DataBean bean) {
        // Reloads after a delete through onRefresh, so the current mode chooses the request.
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void updateAddress(AddressesListBean.DataBean bean) {
        onRefresh(mSmartRefreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(EventBusMsgBean event) {
        if ("TYPE_REFRESH_ADDRESS".equals(event.getType())) {//刷新收货地址
            onRefresh(mSmartRefreshLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it EventBus would keep delivering to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
