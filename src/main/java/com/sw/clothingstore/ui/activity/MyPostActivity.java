/*
 * Lists the current user's posts with pull-to-refresh and paging. The shop id and token are read
 * from SPUtils, and pages are requested through the presenter's initData with a type code: 0 for
 * the opening load, 1 for refresh and 2 for load-more. setData and onFail branch on that same code
 * to close the right indicator and to replace or append. Tapping a post opens PostInfoActivity
 * with that post's id.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.MyPostAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.mine.MyPostBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.presenter.MorePostPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class MyPostActivity extends BaseActivity<MorePostPresenter> implements ICommunityContract.IMorePostView, OnRefreshLoadMoreListener {
    @BindView(R.id.title_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.rv_post)
    RecyclerView mRvPost;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initAdapter. The item click listener is attached to it in initListener, so
     * initAdapter must have run first.
     */
    MyPostAdapter mMyPostAdapter;

    /**
     * The next page to request. It is set to 1 before the opening load, to 2 after a load that
     * replaces the list (the first load runs twice on opening) and advanced after each page appended.
     */
    private int mPage = 1;

    //数据
    String shopId;
    /**
     * Read in initData and reused unchanged by every refresh and load-more request.
     */
    String token;


    @Override
    protected int getResLayout() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void initView() {
        super.initView();
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);

        // The presenter is created here, before the explicit initData call below needs it.
        mPresenter = new MorePostPresenter();
        mPresenter.attachView(this);

        mTitleBar.setBackEvent(v -> onBackPressed())
                .setTitleText(getResources().getString(R.string.my_post))
                .showBarDivider();
        initAdapter();
        // Starts the opening load straight from initView.
        initData();
    }

    private void initAdapter() {
        mMyPostAdapter = new MyPostAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecycleView自身滚动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRvPost.setLayoutManager(manager);
        mRvPost.setAdapter(mMyPostAdapter);
        // Pull-to-refresh and load-more both call back into this activity.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initListener() {
        // Each row opens PostInfoActivity with the tapped post's id and a fixed title string.
        mMyPostAdapter.addItemClickListener((postBean, position) -> {
            Intent intent = new Intent(MyPostActivity.this, PostInfoActivity.class);
            intent.putExtra("postId", postBean.getPostId());
            intent.putExtra("title", getResources().getString(R.string.post_info));
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        mPage = 1;
        // Missing entries fall back to empty strings, which are sent to the presenter as they are.
        shopId = (String) SPUtils.get(this, "shop_id", "");
        token = (String) SPUtils.get(this, "token", "");
        // Type 0 marks the opening load, so setData replaces the list without closing a refresh
        // indicator.
        mPresenter.initData(shopId, token, mPage, 0);
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void setData(List<MyPostBean> dataList, int type) {
        // On a refresh, the list is replaced and the next page to request becomes 2.
        if (type == 1) {
            mRefreshLayout.finishRefresh();
            mPage = 2;
            mMyPostAdapter.update(dataList);
        } else if (type == 2) {
            mRefreshLayout.finishLoadMore();
            if (dataList != null && dataList.size() > 0) {
                mMyPostAdapter.addList(dataList);
                mPage++;
            } else {
                ToastUtils.getInstance(mContext).showToast(getString(R.string.no_more_data));
            }
        } else {
            // The opening load also replaces the list and sets the next page to 2, but no
            // indicator is showing to close.
            mPage = 2;
            mMyPostAdapter.update(dataList);
        }
    }

    @Override
    public void onFail(int type) {
        // mPage is left unchanged, so a retried load-more asks for the same page again. The toast
        // is shown for every failure type.
        if (type == 1) {
            mRefreshLayout.finishRefresh();
        } else if (type == 2) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtils.getInstance(mContext).showToast("网络异常，加载失败，请稍后再试");
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always asks for page 1 with type 1, whatever page was reached.
        mPresenter.initData(shopId, token, 1, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for the page stored in mPage. That value moves only when setData appends
        // a non-empty page.
        mPresenter.initData(shopId, token, mPage, 2);
    }
}
