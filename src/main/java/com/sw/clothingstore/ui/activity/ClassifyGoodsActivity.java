/*
 * Shows the goods of one category in a two-column grid, with pull-to-refresh, load-more paging and
 * four sort tabs (comprehensive, sales volume, price, factory). initView creates the presenter and
 * adapter. initData then reads the category extras and the stored shop id and calls autoRefresh,
 * which reaches onRefresh and asks for page 1. The paging fields (mPagerNum, mIsLoad) and the sort
 * fields (mOrderType, mIsDesc) are shared by the refresh, load-more and tab handlers, and every
 * getData call sends them. Results come back through onSuccess, which replaces the list, onMore,
 * which appends to it, or one of the two onFail methods.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ClassifyGoodsAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.contract.IClassifyContract;
import com.sw.clothingstore.presenter.ClassifyGoodsPresenter;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.List;

public class ClassifyGoodsActivity extends BaseActivity<ClassifyGoodsPresenter> implements IClassifyContract.IClassifyGoodsView, OnRefreshLoadMoreListener {

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read from the intent in initData; mTypeName is both the screen title and the first argument
     * of every getData call.
     */
    private String mModelId;
    private String mTypeId;
    private String mTypeName;
    /**
     * Page sent with the next request. It starts at 1, initData and a refresh put it back to 1,
     * each load-more adds one and a failed load-more takes it back.
     */
    private int mPagerNum = 1;
    /**
     * Set only by onLoadMore and cleared by a refresh, initData or a failed load-more; onMore
     * leaves it set, so the onFail methods use it to tell a failed load-more from a failed
     * refresh.
     */
    private boolean mIsLoad;
    /**
     * Sort key sent to the presenter: the tab handler sets "0" for comprehensive, "2" for sales
     * volume, "3" for price and "5" for factory.
     */
    private String mOrderType = "0";
    /**
     * "1" for every tab except price, where each click flips it between "0" and "1".
     */
    private String mIsDesc = "1";
    /**
     * Replaced in initView by the "sortType" int extra as a string, which is "0" when the extra is
     * missing, so this empty value is never sent.
     */
    private String mSortType = "";
    private String mShopId;
    private ClassifyGoodsAdapter goodsAdapter;
    @BindView(R.id.tv_comprehensive)
    TextView mTvComprehensive;
    @BindView(R.id.iv_comprehensive)
    ImageView mIvComprehensive;
    @BindView(R.id.rl_comprehensive)
    RelativeLayout mRlComprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView mTvSalesVolume;
    @BindView(R.id.rl_sales_volume)
    RelativeLayout mRlSalesVolume;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_price)
    ImageView mIvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout mRlPrice;
    @BindView(R.id.tv_factory)
    TextView mTvFactory;
    @BindView(R.id.iv_factory)
    ImageView mIvFactory;
    @BindView(R.id.rl_factory)
    RelativeLayout mRlFactory;


    @Override
    protected int getResLayout() {
        return R.layout.activity_classify_goods;
    }

    @Override
    protected void initData() {
        // initData is also called by the tab handler, so this early return keeps a destroyed
        // activity from touching views or starting a refresh.
        if (isDestroyed()) {
            return;
        }
        mPagerNum = 1;
        mIsLoad = false;
        // The stored value is cast to String, and it is "" when no shop id has been saved.
        mShopId = (String) SPUtils.get(mContext, "shop_id", "");
        mModelId = getIntent().getStringExtra("modelId");
        mTypeId = getIntent().getStringExtra("typeId");
        mTypeName = getIntent().getStringExtra("typeName");
        mTvTitle.setText(mTypeName);
        // No request is sent here: autoRefresh fires onRefresh through the listener set in
        // initListener, and onRefresh sends the page-1 request.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        // Uses goodsAdapter, so initView must have created it before this runs, or this call
        // throws a NullPointerException.
        goodsAdapter.setOnItemClickListener(new ClassifyGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String data, int position) {
                Intent intent = new Intent(ClassifyGoodsActivity.this, CommodityInfoActivity.class);
                // The adapter passes the commodity id as a String, and the detail screen receives
                // it under "commodityId".
                intent.putExtra("commodityId", data);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        UiUtil.setViewTransparentPadding(ClassifyGoodsActivity.this, mLlRoot);
        UiUtil.setTransparentStatusBar(ClassifyGoodsActivity.this);
        setAndroidNativeLightStatusBar(ClassifyGoodsActivity.this, true);
        // getIntExtra defaults to 0, so a missing extra gives "0".
        mSortType = String.valueOf(getIntent().getIntExtra("sortType", 0));
        mPresenter = new ClassifyGoodsPresenter();
        // The presenter is attached here, before initData can trigger a request through it.
        mPresenter.attachView(this);
        // The comprehensive tab starts highlighted to match the default mOrderType "0".
        mTvComprehensive.setSelected(true);
        mIvComprehensive.setSelected(true);
        goodsAdapter = new ClassifyGoodsAdapter(mContext);
        mRvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvGoods.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimen_15),
                (int) getResources().getDimension(R.dimen.dimen_15)));
        mRvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void onFail(String error) {
        // Calls the same two layout methods that onSuccess and onMore call; only a failed
        // load-more also steps the page back.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Example: page 1 is shown, load-more asks for page 2 and fails, so mPagerNum returns to 1
        // and the next load-more asks for page 2 again.
        if (mIsLoad) {
            mPagerNum -= 1;
            mIsLoad = false;
        }
        ToastUtils.getInstance(mContext).showToast(error);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, so the request carries the new page number, for
        // example 2 after a first page of 1.
        mIsLoad = true;
        mPagerNum += 1;
        mPresenter.getData(mTypeName, mShopId, mModelId, mTypeId, mPagerNum, mIsLoad, mOrderType,
                mIsDesc, mSortType);
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onMore(List<CommodityBean> list) {
        // The load-more indicator is always finished; a null or empty list adds nothing, and no
        // "no more data" state is set.
        mSmartRefreshLayout.finishLoadMore();
        if (list != null && list.size() > 0) {
            goodsAdapter.addData(list);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh starts again from page 1, as initData does.
        mPagerNum = 1;
        mIsLoad = false;
        mPresenter.getData(mTypeName, mShopId, mModelId, mTypeId, mPagerNum, mIsLoad, mOrderType,
                mIsDesc, mSortType);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onSuccess(List<CommodityBean> list) {
        mSmartRefreshLayout.finishRefresh();
        // A null or empty result leaves the rows that were already shown in place rather than
        // clearing them.
        if (list != null && list.size() > 0) {
            goodsAdapter.setData(list);
        }
    }

    /**
     * Each sort tab highlights its own text and icon, clears the other tabs, sets the price arrow,
     * updates the sort fields and then calls initData, which reloads from page 1.
     */
    @OnClick({R.id.iv_back, R.id.rl_comprehensive, R.id.rl_factory, R.id.rl_sales_volume, R.id.rl_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_comprehensive:
                mTvComprehensive.setSelected(true);
                mIvComprehensive.setSelected(true);
                mTvSalesVolume.setSelected(false);
                mTvPrice.setSelected(false);
                mTvFactory.setSelected(false);
                mIvFactory.setSelected(false);

                selectPrice(0);
                mOrderType = "0";
                mIsDesc = "1";
                initData();
                break;
            case R.id.rl_factory:
                mTvFactory.setSelected(true);
                mIvFactory.setSelected(true);
                mTvComprehensive.setSelected(false);
                mIvComprehensive.setSelected(false);
                mTvSalesVolume.setSelected(false);
                mTvPrice.setSelected(false);
                selectPrice(0);
                mOrderType = "5";
                mIsDesc = "1";
                initData();
                break;
            case R.id.rl_sales_volume:
                // The sales-volume tab has no icon, so only its text is highlighted.
                mTvSalesVolume.setSelected(true);
                mTvComprehensive.setSelected(false);
                mIvComprehensive.setSelected(false);
                mTvPrice.setSelected(false);
                mTvFactory.setSelected(false);
                mIvFactory.setSelected(false);
                selectPrice(0);
                mOrderType = "2";
                mIsDesc = "1";
                initData();
                break;
            case R.id.rl_price:
                // Example: after any other tab mIsDesc is "1", so the first price click makes it
                // "0" and shows the up arrow (state 1); a second click makes it "1" and shows the
                // down arrow (state 2).
                mIsDesc = "0".equals(mIsDesc) ? "1" : "0";
                mOrderType = "3";
                mTvPrice.setSelected(true);
                selectPrice("0".equals(mIsDesc) ? 1 : 2);
                mTvSalesVolume.setSelected(false);
                mTvComprehensive.setSelected(false);
                mIvComprehensive.setSelected(false);
                mTvFactory.setSelected(false);
                mIvFactory.setSelected(false);
                initData();
                break;

        }
    }

    /**
     * Sets the price icon: 0 is the grey double arrow, 1 the up arrow and 2 the down arrow; any
     * other value leaves the icon unchanged.
     */
    public void selectPrice(int state) {
        switch (state) {
            case 0:
                mIvPrice.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_double_grey_new));
                break;
            case 1:
                mIvPrice.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_click_top));
                break;
            case 2:
                mIvPrice.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_click_down));
                break;

        }
    }

    /**
     * Works like onFail(String), but the toast shows the load_fail string resource instead of a
     * message passed in.
     */
    @Override
    public void onFail() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (mIsLoad) {
            mPagerNum -= 1;
            mIsLoad = false;
        }
        ToastUtils.getInstance(mContext).showToast(getResources().getString(R.string.load_fail));
    }

}
