/*
 * Shows a factory list under a header image, with pull-to-refresh and load-more paging; an item's
 * enter-shop button opens ShoppingActivity for that factory. TYPE chooses FactorModel for 0 and
 * RecommendFactorModel for 1 inside FactorPresenter. The list and header are filled by the
 * two-argument getDataSuccess, while getMoreData appends pages. Unlike RecommendFactorActivity,
 * pageNum advances only after a page arrives, so onFail has nothing to roll back.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.utils.RegexUtil;
import com.sw.clothingstore.utils.UiUtil;

import java.util.List;

/**
 * 人气界面
 */
public class RecommendFactorNewActivity extends BaseActivity<FactorPresenter> implements IFactorContract.IFactorView, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_factor)
    RecyclerView mRvFactor;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.iv_back_renqi)
    ImageView ivBackRenqi;

    @BindView(R.id.iv_hot_sale_main)
    ImageView ivTopImag;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    RecommendFactoryAdapter mRecommendFactoryAdapter;
    /**
     * Last page received: onRefresh sets it to 1 and getMoreData raises it only after a page has
     * arrived.
     */
    private int pageNum=1;
    /**
     * Read from TYPE in initView; only 0 and 1 assign mPresenter before attachView.
     */
    private int type=0;
    public static Intent navigation(Context context, String title, int type){
        Intent intent = new Intent(context,RecommendFactorNewActivity.class);
        intent.putExtra("title_id",title);
        intent.putExtra("TYPE",type);
        return intent;
    }
    @Override
    protected int getResLayout() {
        return R.layout.layout_ren_qi_new;
    }

    private void setFactorAdapter() {
        mRecommendFactoryAdapter = new RecommendFactoryAdapter(mContext, R.layout.item_renqi);
        mRecommendFactoryAdapter.setmIsRenqi(true);
        // Unlike RecommendFactorActivity, this layout manager keeps its default scrolling;
        // initView turns off nested scrolling instead.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The count check keeps a repeated call from stacking a second spacing decoration.
        if(mRvFactor.getItemDecorationCount()==0){
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0, (int) mContext.getResources().getDimension(R.dimen.dimen_10));
            mRvFactor.addItemDecoration(spacesItemDecoration);
        }
        
        mRvFactor.setLayoutManager(linearLayoutManager);
        mRvFactor.setAdapter(mRecommendFactoryAdapter);

        // Only taps on tv_enter_shop open ShoppingActivity, passing factoryId and factoryName; a
        // null item is ignored.
        mRecommendFactoryAdapter.addItemViewClickListener(R.id.tv_enter_shop, (recommendFactoryBean, position) -> {
            if (null != recommendFactoryBean) {
                Intent shoppingIntent = new Intent(mContext, ShoppingActivity.class);
                shoppingIntent.putExtra("factoryId", recommendFactoryBean.getFactoryId());
                shoppingIntent.putExtra("factoryName", recommendFactoryBean.getFactoryName());
                startActivity(shoppingIntent);
            }
        });
    }


    @Override
    public void getDataSuccess(List<RecommendFactoryBean> commodityDatas) {
       
        
    }

    @Override
    public void getDataSuccess(List<RecommendFactoryBean> commodityDatas, String imgUrl) {
        // The list and the header image are replaced together; the logo drawable shows while Glide
        // loads imgUrl.
        mRecommendFactoryAdapter.update(commodityDatas);
        Glide.with(this).load(imgUrl).apply(RequestOptions.placeholderOf(R.drawable.logo)).into(ivTopImag);
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void getMoreData(List<RecommendFactoryBean> commodityDatas) {
        // The counter moves only on success; for example, once page 2 arrives it is 2, and the
        // next load-more asks for 3.
        pageNum++;
        mRecommendFactoryAdapter.addList(commodityDatas);
        mSmartRefreshLayout.finishLoadMore();   
    }


    @Override
    protected void initListener() {
        // The listener is set before autoRefresh, whose refresh calls onRefresh for page 1.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.autoRefresh();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        super.initView();
        UiUtil.statusBarDarktMode(this);
        type=getIntent().getIntExtra("TYPE",0);
        tvTitle.setText(getIntent().getStringExtra("title_id"));
        if(type==0){
            mPresenter = new FactorPresenter(new FactorModel());
        }else if(type==1){
            mPresenter = new FactorPresenter(new RecommendFactorModel());
        }
        mPresenter.attachView(this);
        setFactorAdapter();

        // Set after the adapter, so the list does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        mRvFactor.setNestedScrollingEnabled(false);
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

    @Override
    public void onFail(String msg) {
        // Nothing to roll back: pageNum moves only in getMoreData, so after a failed load-more the
        // next one asks for the same page.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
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
        // Asks for the next page; the counter advances once it arrives, so the first load-more
        // asks for page 2.
        mPresenter.getData(pageNum + 1,true);
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Refresh always asks for page 1, and load-more goes on from there.
        pageNum = 1;
        mPresenter.getData(1,false);
    }

    /**
     * Called for taps on iv_back_renqi through the debounced listener set in
     * RecommendFactorNewActivity_ViewBinding.
     */
    @OnClick(R.id.iv_back_renqi)
    public void onViewClicked() {
        RegexUtil.reGo(this);
    }
}
