/*
 * Lists factories with pull-to-refresh and load-more paging; tapping an item's picture opens
 * ShoppingActivity for that factory. navigation builds the start Intent with the title_id and TYPE
 * extras that initView reads back. TYPE picks the model behind FactorPresenter: 0 uses
 * FactorModel, while 1 and 11 use RecommendFactorModel. With 11, refresh and load-more also call
 * allFactory instead of getData. pageNum is set to 1 on refresh, raised before each load-more and
 * stepped back when a request fails.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.RecommendFactoryAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;
import com.sw.clothingstore.contract.IFactorContract;
import com.sw.clothingstore.model.FactorModel;
import com.sw.clothingstore.model.RecommendFactorModel;
import com.sw.clothingstore.presenter.FactorPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.RegexUtil;

import java.util.List;

/**
 * 推荐工厂
 */
public class RecommendFactorActivity extends BaseActivity<FactorPresenter> implements IFactorContract.IFactorView, OnRefreshLoadMoreListener {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.rv_factor)
    RecyclerView mRvFactor;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created in setFactorAdapter; a refresh result replaces its list and a load-more result
     * appends to it.
     */
    RecommendFactoryAdapter mRecommendFactoryAdapter;
    private int pageNum=1;
    /**
     * Read from the TYPE extra in initView and checked again in onRefresh and onLoadMore, so one
     * screen keeps using the same request for every page.
     */
    private int type=0;
    /**
     * Builds the Intent that starts this screen: title goes in as title_id for the title bar, and
     * type goes in as TYPE to choose the data source.
     */
    public static Intent navigation(Context context,String title,int type){
        Intent intent = new Intent(context,RecommendFactorActivity.class);
        intent.putExtra("title_id",title);
        intent.putExtra("TYPE",type);
        return intent;
    }
    @Override
    protected int getResLayout() {
        return R.layout.activity_recommend_factory;
    }

    private void setFactorAdapter() {
        mRecommendFactoryAdapter = new RecommendFactoryAdapter(mContext, R.layout.item_recommend_factory);
        // Returning false from both scroll checks stops the list from scrolling its own content.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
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
        mRvFactor.setLayoutManager(linearLayoutManager);
        mRvFactor.setAdapter(mRecommendFactoryAdapter);
        // Only taps on iv_factor_pic open ShoppingActivity. A null item is ignored.
        mRecommendFactoryAdapter.addItemViewClickListener(R.id.iv_factor_pic, (recommendFactoryBean, position) -> {
            if (null != recommendFactoryBean) {
                Intent shoppingIntent = new Intent(mContext, ShoppingActivity.class);
                shoppingIntent.putExtra("factoryId", recommendFactoryBean.getFactoryId());
                shoppingIntent.putExtra("factoryName", recommendFactoryBean.getFactoryName());
                startActivity(shoppingIntent);
            }
        });
    }


    /**
     * Unlike onFail, success makes only one refresh-layout call: finishRefresh() after a replace here, finishLoadMore()
     * after an append below.
     */
    @Override
    public void getDataSuccess(List<RecommendFactoryBean> commodityDatas) {
        mRecommendFactoryAdapter.update(commodityDatas);
        mSmartRefreshLayout.finishRefresh();

    }

    @Override
    public void getMoreData(List<RecommendFactoryBean> commodityDatas) {
        mRecommendFactoryAdapter.addList(commodityDatas);
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh starts a refresh, which calls onRefresh for page 1; the listener has to be
        // set on the line before.
        mSmartRefreshLayout.autoRefresh();
        mTitleBar.setBackEvent(view -> RegexUtil.reGo(this));
    }

    @Override
    protected void initView() {
        super.initView();
        String titleId = getIntent().getStringExtra("title_id");
        mTitleBar.setTitleText(titleId);
        // When the extra is missing, type falls back to 0 and so to FactorModel.
        type=getIntent().getIntExtra("TYPE",0);
        // Only 0, 1 and 11 assign mPresenter, so attachView below needs TYPE to be one of them.
        if(type==0){
            mPresenter = new FactorPresenter(new FactorModel());
        }else if(type==1){
            mPresenter = new FactorPresenter(new RecommendFactorModel());
        }else if(type==11){
            mPresenter = new FactorPresenter(new RecommendFactorModel());
        }

        mPresenter.attachView(this);
        setFactorAdapter();
    }
    @Override
    public void onFail(String msg) {
        // A failed load-more goes back one page, for example from 3 to 2, so the next pull asks
        // for 3 again. After a refresh, pageNum is already 1 and stays there.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both indicators are finished since the failure may belong to either kind of request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegexUtil.reGo(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; from 1, the first load-more asks for page 2 through
        // allFactory or getData.
        pageNum++;
        if(type==11){
            mPresenter.allFactory(pageNum,true);
        }else {
            mPresenter.getData(pageNum,true);
        }

    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always asks for page 1 through the same type split; paging starts over.
        pageNum = 1;
        if(type==11){
            mPresenter.allFactory(1,false);
        }else {
            mPresenter.getData(1,false);
        }

    }

    /**
     * getData's first page comes with a header image, which this screen does not show.
     */
    @Override
    public void getDataSuccess(List<RecommendFactoryBean> commodityDatas, String value) {
        getDataSuccess(commodityDatas);
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onShowLoading() {
        
    }
}
