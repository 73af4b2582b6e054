/*
 * Lists the user's collected posts with pull-to-refresh and load-more, fetched through
 * MoreCollectionPresenter with shop_id and token read from SPUtils. Each request carries a load
 * type: 0 for the initial load, 1 for refresh, 2 for load more. Results come back through setData,
 * onFail or onFailure with that type, and those finish the matching refresh-layout animation.
 * mPage holds the next page to ask for. Tapping an item opens PostInfoActivity for its post.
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
import com.sw.clothingstore.adapter.CollectionAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.mine.CollectionBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.presenter.MoreCollectionPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class MyCollectionActivity extends BaseActivity<MoreCollectionPresenter> implements ICommunityContract.IMoreCollectionView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_collect)
    RecyclerView mRvCollect;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The next page number for load more: 1 before any data, set to 2 when a first page arrives,
     * then raised by one for each non-empty extra page.
     */
    private int mPage = 1;
    CollectionAdapter mCollectionAdapter;
    String shopId;
    String token;

    @Override
    protected int getResLayout() {
        return R.layout.activity_my_collection;
    }

    private void initAdapter() {
        mCollectionAdapter = new CollectionAdapter(this, R.layout.item_collection);
        // the list itself does not scroll in either direction
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCollect.setLayoutManager(linearLayoutManager);
        mRvCollect.setAdapter(mCollectionAdapter);
        // This activity handles both pull-down refresh and pull-up load more.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Resets paging before asking for page 1 with load type 0; both shop_id and token fall
        // back to "" when unset.
        mPage = 1;
        shopId = (String) SPUtils.get(MyCollectionActivity.this, "shop_id", "");
        token = (String) SPUtils.get(MyCollectionActivity.this, "token", "");
        mPresenter.initData(shopId, token, mPage, 0);
    }

    @Override
    protected void initListener() {

        // The clicked bean's postId and the post_info title are passed to PostInfoActivity.
        mCollectionAdapter.addItemClickListener((bean, position) -> {
            Intent intent = new Intent(MyCollectionActivity.this, PostInfoActivity.class);
            intent.putExtra("postId", bean.getPostId());
            intent.putExtra("title", getResources().getString(R.string.post_info));
            startActivity(intent);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        // The presenter is created and attached here, before initAdapter and initData use it.
        mPresenter = new MoreCollectionPresenter();
        mPresenter.attachView(this);
        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.my_collection))
                .showBarDivider();

        initAdapter();
        initData();
    }

    @Override
    public void onFail(int loadType) {
        // Load type 0 started no refresh animation, so only types 1 and 2 finish one; the
        // network-error toast shows for every type.
        if (loadType == 1) {
            mRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast("网络异常，加载失败，请稍后再试");
    }

    @Override
    public void onFailure(int loadType) {
        // Same animation handling as onFail, but the toast uses the no_data string instead.
        if (loadType == 1) {
            mRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast(getString(R.string.no_data));
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for mPage with load type 2; for example after the first page arrives mPage is 2, so
        // page 2 is requested.
        mPresenter.initData(shopId, token, mPage, 2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Asks for page 1 with load type 1, the refresh type; mPage moves only when the page arrives.
        mPresenter.initData(shopId, token, 1, 1);
    }

    @Override
    protected void onResume() {
        // Every return to the foreground reloads page 1, resetting the list to its first page.
        super.onResume();
        initData();
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    /**
     * Types 0 and 1 replace the list and set mPage to 2; any other type appends and moves mPage
     * on.
     */
    @Override
    public void setData(List<CollectionBean> collectionBeanList, int loadType) {
        if (loadType == 0) {
            mPage = 2;
            mCollectionAdapter.update(collectionBeanList);
        } else if (loadType == 1) {
            mRefreshLayout.finishRefresh();
            mPage = 2;
            mCollectionAdapter.update(collectionBeanList);
        } else {
            mRefreshLayout.finishLoadMore();
            // An empty or null extra page means nothing more to show; mPage stays the same, so the
            // next pull asks for the same page again.
            if (collectionBeanList == null || collectionBeanList.size() <= 0) {
                ToastUtils.getInstance(mContext).showToast(getString(R.string.no_more_data));
            } else {
                mCollectionAdapter.addList(collectionBeanList);
                // For example a non-empty page 2 is appended and mPage becomes 3.
                mPage++;
            }
        }
    }

    @Override
    public void onLogin() {

    }
}
