/*
 * Post search screen with a row of hot-word chips above the results. initView attaches the
 * presenter, sets up a result list that does not scroll, and asks for the shop's keywords, which
 * come back through onFindKeyWord as tappable chips. A keyboard search action, a chip tap or
 * pull-to-refresh starts a new search from page 1, answered by onSearchSuccess or onSearchFail.
 * Load-more asks for the following page of searchWord and is answered by onLoadMoreData. The
 * loading callbacks swap the content for a spinner.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.SearchPostAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.community.SearchPostMultipleItem;
import com.sw.clothingstore.contract.ICommunityContract;
import com.sw.clothingstore.presenter.SearchPostPresenter;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.ToastUtils;
import com.sw.clothingstore.utils.UiUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * 帖子搜索页面
 */

public class SearchPostActivity extends BaseActivity<SearchPostPresenter> implements ICommunityContract.ISearchPostView, OnRefreshLoadMoreListener {

    @BindView(R.id.mTitle_bar)
    UCTitleBar mTitleBar;
    @BindView(R.id.et_community)
    EditText mEtCommunity;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.rv_all_post)
    RecyclerView mRvAllPost;
    @BindView(R.id.tv_result)
    TextView mtvResult;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.fl_hot_search)
    FlexboxLayout flexboxLayout;

    /**
     * Load-more asks for the page after pageNum and counts it once it arrives, so the first load-more
     * requests page 2 and the next one page 3, and a failed one asks for the same page again. Every
     * new search sets it back to 1; load-more pages searchWord, the word that search asked for.
     */
    SearchPostAdapter searchPostAdapter;
    /**
     * Read through SPUtils under the key "shop_id" with "" as default; searches and load-mores
     * send this value, while the keyword request in initView uses the shop id from MyApplication's
     * user info.
     */
    String shopId;
    int pageNum = 1;
    /**
     * Word of the latest search: a keyboard search or refresh stores the box text untrimmed, and a
     * chip tap stores the chip's text.
     */
    String searchWord;

    //创建热词条目
    private View createSearchItemView(String tag) {
        // Inflated against flexboxLayout with attachToRoot false, so it gets the flexbox's layout
        // params while the caller does the adding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_flow_child, flexboxLayout, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        textView.setText(tag);
        // A chip tap searches its text from page 1 without changing the search box, so a later
        // refresh searches the box text again, not the chip word.
        textView.setOnClickListener(v -> {
            if (v instanceof TextView) {
                searchWord = ((TextView) v).getText().toString();
                pageNum = 1;
                mPresenter.searchPosts(searchWord, shopId);
            }

        });
        return view;
    }

    private void setAllPostAdapter() {
        searchPostAdapter = new SearchPostAdapter(null);
        // Both scroll directions return false, so the RecyclerView does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                //禁止RecyclerView横向滑动
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView竖直方向滑动
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAllPost.setLayoutManager(layoutManager);
        mRvAllPost.setAdapter(searchPostAdapter);
    }

    @Override
    protected void initData() {
        // Runs for every new search, not only at start: the keyboard action and refresh call it
        // too, so shopId is read again each time.
        shopId = (String) SPUtils.get(this, "shop_id", "");
        // The box text is used untrimmed, so " shirt " is searched with its spaces while the chip
        // added afterwards reads "shirt".
        searchWord = mEtCommunity.getText().toString();
        pageNum = 1;
        mPresenter.searchPosts(searchWord, shopId);
    }

    @Override
    protected void initListener() {
        //设置刷新和加载更多监听器
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        mEtCommunity.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput(mEtCommunity);
                // The search starts before the chip is added. Each search action adds a chip, so
                // searching the same word twice gives two identical chips, and an empty or blank
                // box adds none.
                initData();
                if (!TextUtils.isEmpty(mEtCommunity.getText().toString().trim())) {
                    flexboxLayout.addView(createSearchItemView(mEtCommunity.getText().toString().trim()));
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    @Override
    protected void initView() {
        super.initView();
        //沉浸式状态栏
        UiUtil.setTransparentStatusBar(this);
        UiUtil.statusBarLightMode(this);
        //实例化P层
        mPresenter = new SearchPostPresenter();
        mPresenter.attachView(this);
        //自定义titlBar
        mTitleBar.setBackEvent(v -> onBackPressed()).setTitleText(getResources().getString(R.string.search_post)).showBarDivider();
        //隐藏加载动画
        mLoading.hide();
        //设置所有的帖子的列表
        setAllPostAdapter();
        //获取预搜索词
        mPresenter.getSearchKeyWord(MyApplication.getUserInfo().getShop_id());
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_post;
    }

    @Override
    public void onShowLoading() {
        // INVISIBLE rather than GONE keeps the content's space in the layout while the spinner
        // shows.
        mLlContent.setVisibility(View.INVISIBLE);
        mLoading.show();
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
        mLlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFail() {
        onHideLoading();
        // Both indicators are closed as failed, since the callback does not say whether a refresh
        // or a load-more was running.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        ToastUtils.getInstance(this).showToast("服务器异常，请稍后再试");
    }

    @Override
    public void onLogin() {

    }

    @OnClick({R.id.iv_delete})
    public void onViewClicked() {
        // Only empties the box; no search runs until the next search action, chip tap or refresh.
        mEtCommunity.setText("");
    }

    @Override
    public void onFindKeyWord(List<String> stringList) {
        // Each keyword is appended after the chips already present, including ones added by
        // earlier searches.
        for (String keyWord : stringList) {
            flexboxLayout.addView(createSearchItemView(keyWord));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // pageNum rises only when a page arrives, so two load-mores sent before a reply both ask
        // for the same page.
        mPresenter.loadMorePosts(searchWord, pageNum + 1, shopId);
    }

    @Override
    public void onLoadMoreData(List<SearchPostMultipleItem> postBeanList) {
        mSmartRefreshLayout.finishLoadMore();
        // The count rises even when the page is empty: with pageNum 3, load-more asks for page 4,
        // an empty reply makes pageNum 4, and the next load-more asks for page 5.
        pageNum++;
        if (postBeanList != null && postBeanList.size() > 0) {
            searchPostAdapter.addData(postBeanList);
        } else {
            //没有更多数据
            ToastUtils.getInstance(mContext).showToast(getString(R.string.no_more_data));
        }
    }

    @Override
    public void onSearchFail() {
        onHideLoading();
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        ToastUtils.getInstance(this).showToast("网络异常，搜索失败，请稍后再试");
    }

    @Override
    public void onSearchSuccess(List<SearchPostMultipleItem> postBeenList) {
        mSmartRefreshLayout.finishRefresh();
        // An empty result keeps the previous search's rows in the adapter, hides the result label
        // and shows a toast; a non-empty one replaces all rows.
        if (postBeenList.size() > 0) {
            mtvResult.setVisibility(View.VISIBLE);
            searchPostAdapter.setNewData(postBeenList);
        } else {
            ToastUtils.getInstance(this).showToast("无搜索结果");
            mtvResult.setVisibility(View.GONE);
        }
    }
}
