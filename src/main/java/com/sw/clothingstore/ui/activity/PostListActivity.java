/*
 * Shows a vertical list of hot posts with pull-to-refresh, and opens the detail screen for a
 * tapped post. initView builds the presenter, title bar and adapter. initData then requests page
 * "1" with type 0, and each pull-to-refresh requests page "1" again with type 1. The type comes
 * back through onSuccess, onFailure and onServerError so that only refresh requests end the
 * refresh animation. A successful response replaces mHotPosts and the adapter contents as a whole,
 * and item clicks read from that same list.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.HotPostsMoreAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.community.PostListMoreBean;
import com.sw.clothingstore.contract.IPostListMoreContract;
import com.sw.clothingstore.presenter.PostListMorePresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.ui.widget.adapter.RecyclerViewItemClickListener;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.List;

public class PostListActivity extends BaseActivity<PostListMorePresenter> implements OnRefreshLoadMoreListener, IPostListMoreContract.IPostListMoreView {

    @BindView(R.id.rv_post)
    RecyclerView mRvPost;
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    String mTitle;
    private HotPostsMoreAdapter mAdapter;
    /**
     * Latest list from the server, also given to the adapter, so a click position indexes into it
     * directly.
     */
    private List<PostListMoreBean.DataBean.HotPostsBean> mHotPosts;

    @Override
    protected int getResLayout() {
        return R.layout.activity_post_list;
    }

    private void setPostAdapter() {
        mAdapter = new HotPostsMoreAdapter(mContext, R.layout.item_hot_post);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvPost.setLayoutManager(manager);
        mRvPost.setAdapter(mAdapter);
        mAdapter.addItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void itemClick(Object item, int position) {
                // A click before any successful response finds no list and does nothing; a null
                // entry is skipped the same way.
                if (mHotPosts == null) {
                    return;
                }
                PostListMoreBean.DataBean.HotPostsBean bean = mHotPosts.get(position);
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, PostInfoActivity.class);
                // The detail screen receives the post id and a fixed detail title.
                intent.putExtra("postId", bean.getCommunityPostId());
                intent.putExtra("title", getResources().getString(R.string.hot_post_detail));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onSuccess(PostListMoreBean bean, int type) {
        // Type 1 marks requests from onRefresh and type 0 the first load from initData. finishRefresh() is
        // called only for type 1.
        if (type == 1) mSmartRefreshLayout.finishRefresh();

        // A null bean or null data leaves the list already shown unchanged.
        if (bean != null) {
            PostListMoreBean.DataBean data = bean.getData();
            if (data != null) {
                mHotPosts = data.getHotPosts();
                mAdapter.update(mHotPosts);
            }
        }
    }

    @Override
    public void onFailure(String message, int type) {
        if (type == 1) mSmartRefreshLayout.finishRefresh();
        ToastUtils.getInstance(mContext).showToast(message);
    }

    @Override
    public void onServerError(int type) {
        if (type == 1) mSmartRefreshLayout.finishRefresh();
        ToastUtils.getInstance(mContext).showToast(getString(R.string.server_error));
    }

    @Override
    public void onLogin() {

    }

    @Override
    protected void initData() {
        super.initData();
        // The initial load always asks for page "1".
        mPresenter.getPostListMore(String.valueOf(1), 0);
    }


    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        // Load-more is switched off, leaving pull-to-refresh as the only gesture that requests
        // data.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter = new PostListMorePresenter();
        mPresenter.attachView(this);

        mTitle = getString(R.string.all_post);
        // The caller may override the default all-posts title with the post_title extra.
        String stringExtra = getIntent().getStringExtra("post_title");
        if (stringExtra != null) {
            mTitle = stringExtra;
        }
        //设置沉浸式状态栏
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);

        //设置标题栏
        mTitleBar.setBackEvent(view -> onBackPressed())
                .setTitleText(mTitle).showBarDivider();

        setPostAdapter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads the first page, and its response replaces the whole list rather than
        // appending to it.
        mPresenter.getPostListMore(String.valueOf(1), 1);
    }
}
