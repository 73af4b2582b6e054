/*
 * Shows a single-column list of hot-sale commodities for one recommendation category, loading in
 * pages, under a header image, through the same view contract as RecommendTypeActivity.
 * buildIntent stores the category under TYPE_RECOMMEND as a String or as a
 * Constant.TypePopRecommend, and initView reads it into mType or mRecommendType. initData,
 * onRefresh and onLoadMore use it to choose between getProductList and getRecommendProductList.
 * Both setList callbacks append to the adapter and close the refresh indicators, and refreshFail
 * closes them with failure and rolls mPageNum back. The on-screen back arrow and the back key both
 * go through RegexUtil.reGo.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ClassifyGoodsHotSaleAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IRecommendTypeContact;
import com.sw.clothingstore.presenter.RecommendTypeNewPresenter;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.utils.RegexUtil;
import com.sw.clothingstore.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendTypeNewActivity extends BaseActivity<RecommendTypeNewPresenter> implements IRecommendTypeContact.IRecommendTypeView, OnRefreshLoadMoreListener {

    @BindView(R.id.rc_recommend)
    RecyclerView rcRecommend;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * One-based number of the last page requested; the first load, refresh, load-more and
     * refreshFail all share it.
     */
    private int mPageNum = 1;
    private ClassifyGoodsHotSaleAdapter mGoodsAdapter;
    private String mType;
    /**
     * Filled only when the Intent carried the enum; the else branch of every request reads its
     * getType.
     */
    private Constant.TypePopRecommend mRecommendType;
    @BindView(R.id.iv_hot_sale_main)
    ImageView iVMain;


    /**
     * Stores the enum as a Serializable extra under TYPE_RECOMMEND, so initView will read it back
     * with getSerializableExtra.
     */
    public static Intent buildIntent(Context context, Constant.TypePopRecommend type) {
        Intent intent = new Intent(context, RecommendTypeNewActivity.class);
        intent.putExtra("TYPE_RECOMMEND", type);
        intent.putExtra("title_id", type.getTitle());
        return intent;
    }


    /**
     * A String category; initView then finds mType non-empty and skips the enum read.
     */
    public static Intent buildIntent(Context context, String type) {
        Intent intent = new Intent(context, RecommendTypeNewActivity.class);
        intent.putExtra("TYPE_RECOMMEND", type);
        intent.putExtra("title_id", type);
        return intent;
    }

    @Override
    protected int getResLayout() {
        return R.layout.layout_hot_sale_new;
    }


    @Override
    protected void initData() {
        super.initData();
        // Runs the first request once, for page 1, and depends on initView having already set
        // mType or mRecommendType.
        if (mPresenter == null) {
            mPresenter = new RecommendTypeNewPresenter();
            mPresenter.attachView(this);
            // There is no "latelyCommodity" branch here, so any non-empty string goes to
            // getProductList.
            if (!TextUtils.isEmpty(mType)) {
                mPresenter.getProductList(mType, mPageNum);
            } else {
                mPresenter.getRecommendProductList(null, mRecommendType.getType(), mPageNum);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    @RequiresApi(api = 23)
    protected void initView() {
        super.initView();
        UiUtil.statusBarLightMode(this);
        // getStringExtra returns null when the extra is the enum, so the isEmpty test chooses
        // getSerializableExtra.
        mType = getIntent().getStringExtra("TYPE_RECOMMEND");
        if (TextUtils.isEmpty(mType)) {
            mRecommendType = (Constant.TypePopRecommend) getIntent().getSerializableExtra("TYPE_RECOMMEND");
        }
        setRecommendAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setRecommendAdapter() {
        mGoodsAdapter = new ClassifyGoodsHotSaleAdapter(this);
        // The truncated pixel size of dimen_10 becomes the second spacing value, while the first
        // is 0.
        int dp_10 = (int) getResources().getDimension(R.dimen.dimen_10);
        rcRecommend.addItemDecoration(new SpacesItemDecoration(0, dp_10));
        // A GridLayoutManager with one span lays the items out as a single column.
        rcRecommend.setLayoutManager(new GridLayoutManager(this, 1));
        rcRecommend.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener((view, data, position) -> onRcItemClick(view, data, position));
    }

    /**
     * Looks up the bean by position in the adapter data and opens CommodityInfoActivity with its
     * commodityId.
     */
    private void onRcItemClick(View view, String data, int position) {
        Intent intent = new Intent(mContext, CommodityInfoActivity.class);
        intent.putExtra("commodityId", mGoodsAdapter.getData().get(position).getCommodityId());
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegexUtil.reGo(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used for results with no header image; otherwise it matches the two-argument form.
     */
    @Override
    public void setList(List<CommodityBean> listBeans) {
        mGoodsAdapter.addData(listBeans);
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void setList(List<CommodityBean> listBeans, String imgUrl) {
        mGoodsAdapter.addData(listBeans);
        // The header image is loaded again with each page of results, and the logo shows until the
        // load completes.
        Glide.with(this).load(imgUrl).apply(RequestOptions.placeholderOf(R.drawable.logo)).into(iVMain);
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void refreshFail() {
        // A value of 1 means the first load or a refresh failed. Otherwise a load-more failed:
        // after asking for page 2, the counter drops back to 1, so the next pull asks for page 2
        // again.
        if (mPageNum == 1) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            mPageNum--;
            smartRefreshLayout.finishLoadMore(false);
        }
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

    /**
     * Pre-increment: the first load-more asks for page 2. A failed request moves the counter back
     * in refreshFail.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(mType)) {
            mPresenter.getProductList(mType, ++mPageNum);
        } else {
            mPresenter.getRecommendProductList(null, mRecommendType.getType(), ++mPageNum);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting from 0 lets the pre-increment ask for page 1, and the adapter is emptied first
        // because setList appends.
        mPageNum = 0;
        mGoodsAdapter.setData(new ArrayList<>(0));
        if (!TextUtils.isEmpty(mType)) {
            mPresenter.getProductList(mType, ++mPageNum);
        } else {
            mPresenter.getRecommendProductList(null, mRecommendType.getType(), ++mPageNum);
        }
    }

    /**
     * Wired to the iv_back_renqi arrow by the binding class, which suppresses rapid repeat clicks.
     */
    @OnClick(R.id.iv_back_renqi)
    public void onViewClicked() {
        RegexUtil.reGo(this);
    }
}
