/*
 * Community tab with three post sections: a horizontal featured row, a hot list and a list of all
 * posts, plus buttons for publishing, searching and the "more" pages. initView attaches the
 * presenter and creates the adapters. loadData and pull-to-refresh both call initCommunity with
 * the shop id. The presenter returns each section through setFeaturedData, setHotData and
 * setCommonData. Taps on posts and header buttons open other activities, passing a post id or
 * title string as extras.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.CommonPostsAdapter;
import com.sw.clothingstore.adapter.HotPostAdapter;
import com.sw.clothingstore.adapter.SelectModelAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePagerFragment;
import com.sw.clothingstore.bean.community.CommonPostMultipleItem;
import com.sw.clothingstore.bean.community.FeaturedPostsBean;
import com.sw.clothingstore.bean.community.HotPostsBean;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.presenter.CommunityPresenter;
import com.sw.clothingstore.ui.activity.AllPostListMoreActivity;
import com.sw.clothingstore.ui.activity.PostInfoActivity;
import com.sw.clothingstore.ui.activity.PostIssueActivity;
import com.sw.clothingstore.ui.activity.PostListActivity;
import com.sw.clothingstore.ui.activity.SearchPostActivity;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.utils.OnSafeClickListener;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class CommunityFragment extends BasePagerFragment<CommunityPresenter> implements OnRefreshListener, ICommunityContract.ICommunityView {
    @BindView(R.id.iv_community_publish)
    ImageView mIvCommunityPublish;
    @BindView(R.id.iv_community_search)
    ImageView mIvCommunitySearch;
    @BindView(R.id.ll_all_more)
    LinearLayout mLlAllMore;
    @BindView(R.id.ll_community_root)
    LinearLayout mLlCommunityRoot;
    @BindView(R.id.ll_hot_more)
    LinearLayout mLlHotMore;
    @BindView(R.id.ll_select_more)
    LinearLayout mLlSelectMore;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.rv_all)
    RecyclerView mRvAll;
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;
    @BindView(R.id.rv_select_model)
    RecyclerView mRvSelectModel;
    SelectModelAdapter mSelectModelAdapter;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    HotPostAdapter mHotPostAdapter;
    CommonPostsAdapter commonPostsAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String shopId;
    /**
     * One listener dispatches every header button by view id, and unknown ids do nothing. The
     * three "more" targets differ only in activity class and the post_title string.
     */
    OnSafeClickListener onSafeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.iv_community_publish:
                    //发布
                    intent = new Intent(mContext, PostIssueActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_all_more:
                    intent = new Intent(getContext(), AllPostListMoreActivity.class);
                    intent.putExtra("post_title", getString(R.string.all_post));
                    startActivity(intent);
                    break;
                case R.id.ll_hot_more:
                    //hot
                    intent = new Intent(getContext(), PostListActivity.class);
                    intent.putExtra("post_title", getString(R.string.hot_post));
                    startActivity(intent);
                    break;
                case R.id.ll_select_more:
                    //精选
                    intent = new Intent(getContext(), PostListActivity.class);
                    intent.putExtra("post_title", getString(R.string.select_model));
                    startActivity(intent);
                    break;
                case R.id.rl_search:
                    Intent intent1 = new Intent(getContext(), SearchPostActivity.class);
                    startActivity(intent1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The layout manager refuses both scroll directions, so the list never scrolls by itself and
     * moves with the page. Item clicks are wired in setCommonData once data arrives.
     */
    private void setAllPostAdapter() {
        commonPostsAdapter = new CommonPostsAdapter(null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRvAll.setLayoutManager(layoutManager);
        mRvAll.setAdapter(commonPostsAdapter);
    }

    /**
     * Also refuses both scroll directions. initView calls this once; each call adds another
     * decoration to mRvHot. Tapping a hot post opens its detail by community post id.
     */
    private void setHotAdapter() {
        mHotPostAdapter = new HotPostAdapter(getContext(), R.layout.item_hot_post);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRvHot.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimen_15), 0));
        mRvHot.setLayoutManager(layoutManager);
        mRvHot.setAdapter(mHotPostAdapter);
        mHotPostAdapter.addItemClickListener((bean, position) -> {
            Intent intent = new Intent(getContext(), PostInfoActivity.class);
            intent.putExtra("postId", bean.getCommunityPostId());
            intent.putExtra("title", getResources().getString(R.string.hot_post_detail));
            startActivity(intent);
        });

    }

    /**
     * Refuses only vertical scrolling, so the featured row still scrolls sideways. Tapping a post
     * opens its detail with seltct_tab 2, then finishes the host activity.
     */
    private void setSelectAdapter() {
        mSelectModelAdapter = new SelectModelAdapter(getContext(), R.layout.item_select_model);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSelectModel.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimen_10), (int) getResources().getDimension(R.dimen.dimen_10)));
        mRvSelectModel.setLayoutManager(layoutManager);
        mRvSelectModel.setAdapter(mSelectModelAdapter);
        mSelectModelAdapter.addItemClickListener((bean, position) -> {
            Intent intent = new Intent(getContext(), PostInfoActivity.class);
            intent.putExtra("postId", bean.getCommunityPostId());
            intent.putExtra("title", getResources().getString(R.string.featured_post_detail));
            intent.putExtra("seltct_tab", 2);
            startActivity(intent);
            getActivity().finish();
        });

    }

    /**
     * The shop id comes from the stored user info, and mPresenter must already exist from
     * initView.
     */
    @Override
    protected void initData() {
        shopId = MyApplication.getUserInfo().getShop_id();
        mPresenter.initCommunity(shopId);
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollBounce(true);
        mIvCommunityPublish.setOnClickListener(onSafeClickListener);
        mLlAllMore.setOnClickListener(onSafeClickListener);
        mLlHotMore.setOnClickListener(onSafeClickListener);
        mLlSelectMore.setOnClickListener(onSafeClickListener);
        mRlSearch.setOnClickListener(onSafeClickListener);
    }

    /**
     * The adapters are created here, so later set*Data callbacks find them non-null. The presenter
     * is attached before loadData can call initData.
     */
    @Override
    protected void initView() {
        super.initView();
        UiUtil.setViewTransparentPadding(getActivity(), toolbar);
        mPresenter = new CommunityPresenter();
        mPresenter.attachView(this);
        setSelectAdapter();
        setHotAdapter();
        setAllPostAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * Only hides the loading indicator; no message is shown.
     */
    @Override
    public void onFail() {
        onHideLoading();
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
    }

    /**
     * Does nothing when the presenter reports that login is required.
     */
    @Override
    public void onLogin() {

    }

    /**
     * Reloads all three sections, then closes the indicator after a fixed 2000 ms and reports
     * success whatever the request returns.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.initCommunity(shopId);
        mSmartRefreshLayout.finishRefresh(2000, true);
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    @Override
    public void setCommonData(List<CommonPostMultipleItem> result) {
        commonPostsAdapter.setNewData(result);
        commonPostsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), PostInfoActivity.class);
            intent.putExtra("postId", result.get(position).t.getCommunityPostId());
            intent.putExtra("title", getResources().getString(R.string.post_info));
            startActivity(intent);
        });
    }

    /**
     * The featured row and the hot list are refreshed through their adapters' own update methods.
     */
    @Override
    public void setFeaturedData(List<FeaturedPostsBean> result) {
        mSelectModelAdapter.update(result);
    }

    @Override
    public void setHotData(List<HotPostsBean> result) {
        mHotPostAdapter.update(result);
    }
}
