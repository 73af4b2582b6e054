/*
 * Shows commodities in a two-column grid with pull-to-refresh and load-more paging, and opens
 * CommodityInfoActivity with the tapped item's commodityId. initView creates CommodityPresenter
 * and attaches this activity as its view, so mPresenter must exist before a refresh can run.
 * Refresh and load-more both call getData with pageNum; the flag is false for a refresh and true
 * for a load-more. Results come back through getDataSuccess, which replaces the adapter's list, or
 * getMoreData, which appends to it. pageNum is the only paging state: it is raised before each
 * load-more and stepped back when a request fails.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.RecommendCommodityAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.contract.ICommodityContract;
import com.sw.clothingstore.presenter.CommodityPresenter;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.RegexUtil;

import java.util.List;

/**
 * 推荐商品页面
 */
public class RecommendCommodityActivity extends BaseActivity<CommodityPresenter> implements ICommodityContract.ICommodityView, OnRefreshLoadMoreListener {
    /**
     * Filled in by RecommendCommodityActivity_ViewBinding; its text comes from the title_id extra
     * and its back button calls RegexUtil.reGo.
     */
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.rv_commodity)
    RecyclerView mRvCommodity;
    /**
     * Set up in initRecommendAdapter; getDataSuccess replaces its contents and getMoreData appends
     * to them, so both callbacks need it in place first.
     */
    RecommendCommodityAdapter mRecommendCommodityAdapter;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Page counter. It starts at 1, onLoadMore increases it, onFail steps a failed load-more back
     * and onRefresh sets it back to 1 before initData sends it.
     */
    private int pageNum=1;
    @Override
    protected int getResLayout() {
        return R.layout.activity_recommend_commodity;
    }

    /**
     * 初始化推荐商品列表
     */
    private void initRecommendAdapter() {
        mRecommendCommodityAdapter = new RecommendCommodityAdapter(mContext, R.layout.item_recommend_commodity);
        // Two columns; both scroll checks return false, so the RecyclerView never scrolls its own
        // content.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext,2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvCommodity.setLayoutManager(linearLayoutManager);
        // The count check keeps a repeated call from stacking a second spacing decoration and
        // doubling the gaps.
        if (mRvCommodity.getItemDecorationCount() == 0) {
            //间距
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration((int) mContext.getResources().getDimension(R.dimen.dimen_15), (int) mContext.getResources().getDimension(R.dimen.dimen_15));
            mRvCommodity.addItemDecoration(spacesItemDecoration);

        }
        mRvCommodity.setAdapter(mRecommendCommodityAdapter);
        // Each tap starts CommodityInfoActivity with the item's commodityId as the "commodityId"
        // extra.
        mRecommendCommodityAdapter.addItemClickListener((data, position) -> {
            Intent commodityInfo = new Intent(RecommendCommodityActivity.this, CommodityInfoActivity.class);
            commodityInfo.putExtra("commodityId", data.getCommodityId());
            startActivity(commodityInfo);
        });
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

    @Override
    public void onFail(String msg) {
        // Only a load-more raises pageNum above 1. If a load-more moves it from 2 to 3 and fails,
        // this sets it back to 2, so the next pull asks for page 3 again. A failed refresh leaves
        // it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both indicators are finished because the failure may come from either a refresh or a
        // load-more.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }


    @Override
    public void getDataSuccess(List<CommodityBean> commodityDatas) {
        // Both indicators are finished whichever request this answers; finishing one that is not
        // running does no harm here.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        mRecommendCommodityAdapter.update(commodityDatas);
    }

    @Override
    public void getMoreData(List<CommodityBean> commodityDatas) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        mRecommendCommodityAdapter.addList(commodityDatas);    
    }

    /**
     * Requests the page held in pageNum with the flag false. onRefresh goes through here too, after
     * setting pageNum back to 1.
     */
    @Override
    protected void initData() {
        mPresenter.getData(pageNum, false);
    }

    @Override
    protected void initListener() {
        // The listener is set before autoRefresh, which starts a refresh and so reaches onRefresh
        // for the first page.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.autoRefresh();
        mTitleBar.setBackEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegexUtil.reGo(RecommendCommodityActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The title_id extra becomes the title text; getStringExtra returns null when the extra is
        // absent.
        String titleId = getIntent().getStringExtra("title_id");
        mTitleBar.setTitleText(titleId);
        // The presenter is created and attached before initRecommendAdapter builds the adapter
        // that its callbacks fill.
        mPresenter = new CommodityPresenter();
        mPresenter.attachView(this);
        initRecommendAdapter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key runs RegexUtil.reGo before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegexUtil.reGo(this);
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so getData gets the new page; from 1, the first load-more asks
        // for page 2.
        pageNum++;
        mPresenter.getData(pageNum, true);
       
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        initData();
    }
}
