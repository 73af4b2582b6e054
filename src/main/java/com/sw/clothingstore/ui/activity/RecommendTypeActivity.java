/*
 * Shows a two-column grid of commodities for one recommendation category that loads in pages, with
 * the category taken from the launching Intent. The static buildIntent overloads store the
 * category under TYPE_RECOMMEND, either as a String or as a Constant.TypePopRecommend. initView
 * reads it back into mType or mRecommendType. initData and the refresh and load-more callbacks
 * then use it to pick one of three presenter calls. Results return through setList(list, imgUrl),
 * which appends rows and closes the refresh indicators; refreshFail closes them with failure and
 * steps mPageNum back.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ClassifyGoodsAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IRecommendTypeContact;
import com.sw.clothingstore.presenter.RecommendTypePresenter;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.RegexUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendTypeActivity extends BaseActivity<RecommendTypePresenter> implements IRecommendTypeContact.IRecommendTypeView, OnRefreshLoadMoreListener {


    @BindView(R.id.title_bar)
    UCTitleBar titleBar;
    @BindView(R.id.rc_recommend)
    RecyclerView rcRecommend;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_hot_sale_main)
    ImageView ivImageTop;
    @BindView(R.id.cv_top)
    CardView cvTop;

    /**
     * Grid adapter; the click handler reads commodity ids from its data by position, so the
     * adapter list must stay in display order.
     */
    private ClassifyGoodsAdapter mGoodsAdapter;
    /**
     * String category from the Intent; the value "latelyCommodity" sends requests to the
     * presenter's latelyCommodity call instead of getProductList.
     */
    private String mType;
    /**
     * Set only when mType is empty, that is when the Intent carried the enum; the last branch of
     * every request calls its getType.
     */
    private Constant.TypePopRecommend mRecommendType;
    /**
     * One-based number of the last page requested; it starts at 1 for the first load in initData.
     */
    private int mPageNum = 1;

    /**
     * Takes an explicit title for the title bar; has_top is not set, so the top image card stays
     * hidden.
     */
    public static Intent buildIntent(Context context, String type, String title) {
        Intent intent = new Intent(context, RecommendTypeActivity.class);
        intent.putExtra("TYPE_RECOMMEND", type);
        intent.putExtra("title_id", title);
        return intent;
    }

    /**
     * The enum is stored as a Serializable extra under the same TYPE_RECOMMEND key, and its
     * getTitle becomes the title text.
     */
    public static Intent buildIntent(Context context, Constant.TypePopRecommend type) {
        Intent intent = new Intent(context, RecommendTypeActivity.class);
        intent.putExtra("TYPE_RECOMMEND", type);
        intent.putExtra("title_id", type.getTitle());
        return intent;
    }


    /**
     * The only overload that sets has_top, which initView turns into the visibility of the top
     * card.
     */
    public static Intent buildIntent(Context context, Constant.TypePopRecommend type, boolean hasTopImg) {
        Intent intent = new Intent(context, RecommendTypeActivity.class);
        intent.putExtra("TYPE_RECOMMEND", type);
        intent.putExtra("title_id", type.getTitle());
        intent.putExtra("has_top", hasTopImg);
        return intent;
    }


    /**
     * The type string also serves as the title text.
     */
    public static Intent buildIntent(Context context, String type) {
        Intent intent = new Intent(context, RecommendTypeActivity.class);
        intent.putExtra("TYPE_RECOMMEND", type);
        intent.putExtra("title_id", type);
        return intent;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_recommend_type;
    }


    @Override
    protected void initData() {
        super.initData();
        // The null check makes the presenter creation and the first request run once, and it
        // relies on initView having already filled mType or mRecommendType.
        if (mPresenter == null) {
            mPresenter = new RecommendTypePresenter();
            mPresenter.attachView(this);
            // Branch order matters: "latelyCommodity" is tested before the generic non-empty
            // check, which would otherwise send it to getProductList; an empty mType means the
            // enum path.
            if (TextUtils.equals(mType, "latelyCommodity")) {
                mPresenter.latelyCommodity(mPageNum);
            } else if (!TextUtils.isEmpty(mType)) {
                mPresenter.getProductList(mType, mPageNum);
            } else {
                mPresenter.getRecommendProductList(null, mRecommendType.getType(), mPageNum);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The title bar's back arrow goes through RegexUtil.reGo, as the back key does in
        // onKeyDown.
        titleBar.setBackEvent(view -> RegexUtil.reGo(this));
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitleText(getIntent().getStringExtra("title_id"));
        // getStringExtra returns null when TYPE_RECOMMEND holds the enum rather than a String, so
        // the isEmpty test below chooses the Serializable read.
        mType = getIntent().getStringExtra("TYPE_RECOMMEND");
        // A missing has_top extra defaults to false, which hides the card.
        cvTop.setVisibility(getIntent().getBooleanExtra("has_top", false) ? View.VISIBLE : View.GONE);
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
        mGoodsAdapter = new ClassifyGoodsAdapter(this);
        // getDimension returns pixels as a float; the truncated int is used for both spacing
        // values.
        int dp_15 = (int) getResources().getDimension(R.dimen.dimen_15);
        rcRecommend.addItemDecoration(new SpacesItemDecoration(dp_15, dp_15));
        rcRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        rcRecommend.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener((view, data, position) -> onRcItemClick(view, data, position));
    }

    /**
     * Ignores the data string and uses position to fetch the CommodityBean, then passes its
     * commodityId to CommodityInfoActivity.
     */
    private void onRcItemClick(View view, String data, int position) {
        Intent intent = new Intent(mContext, CommodityInfoActivity.class);
        intent.putExtra("commodityId", mGoodsAdapter.getData().get(position).getCommodityId());
        startActivity(intent);
    }

    /**
     * RegexUtil.reGo runs for the back key before the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegexUtil.reGo(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This single-argument callback is empty, so only results delivered with an image URL change
     * the grid.
     */
    @Override
    public void setList(List<CommodityBean> listBeans) {

    }


    @Override
    public void setList(List<CommodityBean> listBeans, String imgUrl) {
        // addData appends, so page 2 lands after page 1; onRefresh empties the adapter first so a
        // refresh does not duplicate rows.
        mGoodsAdapter.addData(listBeans);
        // The top image is reloaded with every page, and the logo shows until Glide finishes.
        Glide.with(this).load(imgUrl).apply(RequestOptions.placeholderOf(R.drawable.logo)).into(ivImageTop);
        // Both finish calls run because this one callback serves both a refresh and a load-more.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void refreshFail() {
        // A value of 1 means the first load or a refresh failed, so only the refresh indicator
        // closes. Otherwise a load-more failed: a failed request for page 3 leaves mPageNum back
        // at 2, so the next load-more asks for page 3 again.
        if (mPageNum == 1) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
            mPageNum--;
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
     * Pre-increment: page 1 requests 2, then 3, and so on. The counter advances when the request
     * is made, and refreshFail steps it back if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (TextUtils.equals(mType, "latelyCommodity")) {
            mPresenter.latelyCommodity(++mPageNum);
        } else if (!TextUtils.isEmpty(mType)) {
            mPresenter.getProductList(mType, ++mPageNum);
        } else {
            mPresenter.getRecommendProductList(null, mRecommendType.getType(), ++mPageNum);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 lets the pre-increment below request page 1. Emptying the adapter before
        // the request keeps the new page 1 from being appended to the old rows.
        mPageNum = 0;
        mGoodsAdapter.setData(new ArrayList<>(0));
        if (TextUtils.equals(mType, "latelyCommodity")) {
            mPresenter.latelyCommodity(++mPageNum);
        } else if (!TextUtils.isEmpty(mType)) {
            mPresenter.getProductList(mType, ++mPageNum);
        } else {
            mPresenter.getRecommendProductList(null, mRecommendType.getType(), ++mPageNum);
        }
    }
}
