/*
 * Shows a list of posts from AllPostListMorePresenter and opens PostInfoActivity for the post that
 * is tapped. initView creates the presenter, title bar, refresh layout and adapter, and initData
 * then sends the first request. Because initData uses mPresenter and initView creates it, initView
 * must run first. Results come back through onSuccess, which replaces the whole adapter list and
 * keeps the same list in mDatas for click lookups. onServerError and onFailure show a toast
 * instead.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.AllPostListMoreAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.community.AllPostMoreMultipleItem;
import com.sw.clothingstore.contract.IAllPostListMoreContract;
import com.sw.clothingstore.presenter.AllPostListMorePresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.List;

/**
 * Full post list with pull-to-refresh. The second request argument is 0 for the first load and 1
 * for a refresh. The callbacks get it back and only call finishRefresh() when it is 1.
 */
public class AllPostListMoreActivity extends BaseActivity<AllPostListMorePresenter> implements IAllPostListMoreContract.IPostListMoreView, OnRefreshListener {

    @BindView(R.id.rv_post)
    RecyclerView mRvPost;
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private AllPostListMoreAdapter mAdapter;
    private List<AllPostMoreMultipleItem> mDatas;

    @Override
    protected int getResLayout() {
        return R.layout.activity_all_post_list;
    }


    @Override
    protected void initData() {
        super.initData();
        // Passes type 0, so no callback calls finishRefresh() for this first load.
        mPresenter.getAllPostListMore(String.valueOf(2), 0);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new AllPostListMorePresenter();
        // Attaching this activity is what routes the presenter's onSuccess, onFailure and
        // onServerError callbacks back here.
        mPresenter.attachView(this);
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        mTitleBar.setBackEvent(view -> {
            onBackPressed();
        }).setTitleText(getString(R.string.all_post)).showBarDivider();
        mSmartRefreshLayout.setOnRefreshListener(this);
        // With load-more off, the list only changes through full reloads, never by appending
        // pages.
        mSmartRefreshLayout.setEnableLoadMore(false);
        setPostAdapter();
    }


    private void setPostAdapter() {
        // The adapter starts with no data, so no rows appear until the first onSuccess.
        mAdapter = new AllPostListMoreAdapter(null);
        // This layout manager reports that it can scroll in neither direction, so the RecyclerView
        // never scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvPost.setLayoutManager(linearLayoutManager);
        mRvPost.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PostInfoActivity.class);
            // position indexes mDatas, which onSuccess sets together with the adapter data, so the
            // list behind a row is always the one it was drawn from.
            intent.putExtra("postId", mDatas.get(position).t.getCommunityPostId());
            intent.putExtra("title", getResources().getString(R.string.post_info));
            startActivity(intent);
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

    /**
     * Stops the refresh indicator for a pull-to-refresh request even when the server fails, then
     * shows the generic error toast.
     */
    @Override
    public void onServerError(int type) {
        if (type == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        ToastUtils.getInstance(mContext).showToast(getString(R.string.server_error));
    }

    @Override
    public void onFailure(String message, int type) {
        if (type == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        ToastUtils.getInstance(mContext).showToast(message);

    }

    @Override
    public void onSuccess(List<AllPostMoreMultipleItem> mDatas, int type) {
        if (type == 1) {
            mSmartRefreshLayout.finishRefresh();
        }
        // A null list leaves the rows from the last successful load on screen.
        if (mDatas != null) {
            this.mDatas = mDatas;
            mAdapter.setNewData(this.mDatas);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getAllPostListMore(String.valueOf(2), 1);
    }
}
