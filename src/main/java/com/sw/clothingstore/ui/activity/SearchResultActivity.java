/*
 * Shows search results for either commodities or factories and lets the user re-sort and page
 * through them. Every request goes through search(), which reads the query from the edit box and
 * asks SearchPresenter for one page. The presenter answers through setCommodities, setFactories or
 * onFail. Whether an answer replaces or extends the list depends on isRefresh, which only the
 * pull-to-refresh and load-more callbacks set. Clicks on the sort bar in onViewClicked keep toggle
 * flags plus mOrderType and isDesc, and every later request sends these, load-more pages included.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.RecommendCommodityAdapter;
import com.sw.clothingstore.adapter.RecommendFactoryAdapter;
import com.sw.clothingstore.base.BaseActivity;
import com.sw.clothingstore.bean.PriceState;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.bean.home.RecommendFactoryBean;
import com.sw.clothingstore.contract.ISearchContract;
import com.sw.clothingstore.presenter.SearchPresenter;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.utils.SPUtils;
import com.sw.clothingstore.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity<SearchPresenter> implements ISearchContract.ISearchView, OnRefreshLoadMoreListener {

    /**
     * mType is only ever compared with TYPE_PRODUCT, so any other value, including the 999 default
     * read in initData, takes the factory branches.
     */
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_FACTORY = 1;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_condition_select)
    TextView mTvConditionSelect;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.rv_clothing)
    RecyclerView mRvClothing;
    @BindView(R.id.rv_factor)
    RecyclerView mRvFactor;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_comprehensive)
    TextView mTvComprehensive;
    @BindView(R.id.iv_comprehensive)
    ImageView mIvComprehensive;
    @BindView(R.id.rl_comprehensive)
    RelativeLayout mRlComprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView mTvSalesVolume;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_price)
    ImageView mIvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout mRlPrice;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.iv_batch)
    ImageView mIvBatch;
    @BindView(R.id.rl_batch)
    RelativeLayout mRlBatch;

    RecommendFactoryAdapter mRecommendFactoryAdapter;
    RecommendCommodityAdapter mRecommendCommodityAdapter;

    /**
     * Sort headers in bar order, filled in initView. setSelector's index refers to these
     * positions: 0 comprehensive, 1 sales volume, 2 price, 3 batch.
     */
    List<View> viewList;

    int mType;
    /**
     * Next page to request. search() increments it after each call: a refresh asks for page 1 and
     * leaves 2, and the following load-more asks for page 2. onFail steps it back.
     */
    int pageNum = 1;
    String mSearchStr;
    /**
     * Sort code and direction sent with every request. Selecting a header sets mOrderType to "1"
     * for comprehensive and "2" for sales volume. Price sets "3" in product mode or "2" in factory
     * mode, and batch sets "4" or "3". With nothing selected the code is "0". isDesc becomes "0"
     * only on the first click of a price (product mode) or batch cycle, and is "1" in all other
     * states.
     */
    String mOrderType = "0";
    String isDesc = "1";
    /**
     * Read from SPUtils under "shop_id" with an empty-string default, and passed unchanged to
     * every commodity and factory request.
     */
    String shopId;
    String factoryName;

    int commoditiesNum = 1;
    int factoriesNum = 1;

    PriceState priceState = new PriceState();

    /**
     * Decides how arriving results are used: true replaces the list, false appends.
     */
    private volatile boolean isRefresh = true;

    /**
     * Sort toggles: true means the next click on that header starts its cycle from the first
     * state. Each header click sets the other headers' flags back to true, so moving to another
     * header never resumes a half-finished cycle there.
     */
    boolean isComprehensive = true;
    boolean isSalesVolume = true;
    boolean isPrice = true;
    boolean isPriceHeight = true;
    boolean isBatch = true;
    boolean isBatchHeight = true;


    /**
     * Both lists are cleared on refresh. The last argument is true for every page after the first.
     */
    private void search(boolean refresh) {
        // On refresh both adapters are emptied before the request goes out, so the list is blank
        // until the first page arrives.
        if (refresh) {
            pageNum = 1;
            mRecommendCommodityAdapter.update(new ArrayList<>());
            mRecommendFactoryAdapter.update(new ArrayList<>());
        }
        // The query is re-read from the edit box on every call, so a load-more page uses whatever
        // text is in the box now, not necessarily the text that produced page 1.
        mSearchStr = mEtSearch.getText().toString().trim();
        if (mType == TYPE_PRODUCT) {
            mPresenter.searchCommodities(shopId, mSearchStr, mOrderType, isDesc, pageNum, pageNum != 1);
        } else {
            mPresenter.searchFactories(shopId, mSearchStr, mOrderType, isDesc, pageNum, pageNum != 1);
        }
        pageNum++;
    }

    private void setFactorAdapter() {
        mRecommendFactoryAdapter = new RecommendFactoryAdapter(this, R.layout.item_recommend_factory);
        // Both scroll directions return false, so this RecyclerView never scrolls by itself.
        LinearLayoutManager layout = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRvFactor.setLayoutManager(layout);
        mRvFactor.setAdapter(mRecommendFactoryAdapter);
        // Tapping a factory opens ShoppingActivity with that factory's name and id.
        mRecommendFactoryAdapter.addItemClickListener((data, position) -> {
            ShoppingActivity.start(this, data.getFactoryName(), data.getFactoryId());
        });
    }

    private void setRecommendAdapter() {
        mRecommendCommodityAdapter = new RecommendCommodityAdapter(this, R.layout.item_recommend_commodity);
        // Two-column vertical grid, spaced by the dimen_15 resource in both arguments of
        // SpacesItemDecoration.
        GridLayoutManager layout = new GridLayoutManager(this, 2);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRvClothing.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimen_15), (int) getResources().getDimension(R.dimen.dimen_15)));
        mRvClothing.setLayoutManager(layout);
        mRvClothing.setAdapter(mRecommendCommodityAdapter);
        // Tapping a commodity opens CommodityInfoActivity with its id under the "commodityId"
        // extra.
        mRecommendCommodityAdapter.addItemClickListener((data, position) -> {
            Intent intent = new Intent(SearchResultActivity.this, CommodityInfoActivity.class);
            intent.putExtra("commodityId", data.getCommodityId());
            startActivity(intent);
        });
    }

    /**
     * Switches labels and the visible list to the current mode, then starts a fresh search.
     * mOrderType and isDesc are not reset here: a refresh keeps the current sort, and
     * tv_condition_select resets it before it switches mode.
     */
    public void currentMode() {
        if (mType == TYPE_PRODUCT) {
            mTvConditionSelect.setText(R.string.commodity);
            mTvBatch.setText(R.string.batch_up);
            mTvPrice.setText(R.string.price);
            mRvClothing.setVisibility(View.VISIBLE);
            mRvFactor.setVisibility(View.GONE);
            mIvPrice.setVisibility(View.VISIBLE);
        } else {
            mTvConditionSelect.setText(R.string.factor);
            mTvBatch.setText(R.string.type);
            mTvPrice.setText(R.string.popular);
            mRvClothing.setVisibility(View.GONE);
            mRvFactor.setVisibility(View.VISIBLE);
            // The price arrow is hidden in factory mode because the price header there has no
            // up/down cycle (see the rl_price case).
            mIvPrice.setVisibility(View.GONE);
        }
        search(true);
    }


    /**
     * Takes the query from the "search" extra and the mode from "searchType". It puts the query
     * into the edit box because search() reads the text back from there, then starts the first
     * search through currentMode.
     */
    @Override
    protected void initData() {
        shopId = (String) SPUtils.get(mContext, "shop_id", "");
        mSearchStr = getIntent().getStringExtra("search");
        mType = getIntent().getIntExtra("searchType", 999);
        mEtSearch.setText(mSearchStr);
        factoriesNum = 1;
        commoditiesNum = 1;
        currentMode();
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.autoRefresh();
        // autoRefresh comes after the listener is registered, so the refresh it starts reaches
        // onRefresh.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action starts a new search. Returning false leaves the
            // action unconsumed, so the editor still runs its own handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchStr = mEtSearch.getText().toString().trim();
                search(true);
            }
            return false;
        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_search_result;
    }


    @Override
    protected void initView() {
        super.initView();
        UiUtil.setViewTransparentPadding(this, mLlRoot);
        mPresenter = new SearchPresenter();
        mPresenter.attachView(this);

        viewList = new ArrayList<>();
        viewList.add(mTvComprehensive);
        viewList.add(mTvSalesVolume);
        viewList.add(mTvPrice);
        viewList.add(mTvBatch);
        setRecommendAdapter();
        setFactorAdapter();
    }

    /**
     * Marks the gesture as load-more so that arriving results are appended. It reasserts the
     * mode's label and visible list, then requests the current pageNum without resetting it.
     * resetNoMoreData clears any no-more-data state so later load-more gestures are still allowed.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        if (mType != TYPE_PRODUCT) {
            factoriesNum++;
            mTvConditionSelect.setText(R.string.factor);
            mRvClothing.setVisibility(View.GONE);
            mRvFactor.setVisibility(View.VISIBLE);
        } else {
            commoditiesNum++;
            mTvConditionSelect.setText(R.string.commodity);
            mRvClothing.setVisibility(View.VISIBLE);
            mRvFactor.setVisibility(View.GONE);
        }
        search(isRefresh);
        refreshLayout.resetNoMoreData();
    }

    /**
     * Marks the gesture as refresh so that arriving results replace the list. currentMode then
     * restarts at page 1 with the current sort.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        refreshLayout.autoRefresh();
        currentMode();
    }

    /**
     * Each sort header calls setSelector before setting its own arrow, because setSelector greys
     * all three arrows. The reverse order would erase the highlight just set.
     */
    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.rl_comprehensive, R.id.rl_price, R.id.rl_batch, R.id.tv_sales_volume, R.id.tv_condition_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                mSearchStr = "";
                mEtSearch.setText("");
                mEtSearch.requestFocus();
                break;
            // Two-state toggle: the first click selects code "1" and shows a red arrow, the second
            // returns to "0". Both states set isDesc to "1".
            case R.id.rl_comprehensive:
                if (isComprehensive) {
                    isComprehensive = false;
                    setSelector(0);
                    mOrderType = "1";
                    mIvComprehensive.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_red_new));
                } else {
                    setSelector(-1);
                    isComprehensive = true;
                    mOrderType = "0";
                    mIvComprehensive.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_grey_new));
                }
                isSalesVolume = true;
                isPrice = true;
                isBatch = true;
                isDesc = "1";
                isPriceHeight = true;
                isBatchHeight = true;
                search(true);
                break;
            // Two-state toggle between code "2" and "0". This header has no arrow, so only the
            // label's selected state shows the choice.
            case R.id.tv_sales_volume:
                if (isSalesVolume) {
                    setSelector(1);
                    isSalesVolume = false;
                    mOrderType = "2";
                } else {
                    setSelector(-1);
                    isSalesVolume = true;
                    mOrderType = "0";
                }
                isComprehensive = true;
                isPrice = true;
                isBatch = true;
                isDesc = "1";
                isPriceHeight = true;
                isBatchHeight = true;
                search(true);
                break;
            // In product mode this is a three-click cycle. Example: clicks one, two and three send
            // (mOrderType, isDesc) = ("3","0"), then ("3","1"), then ("0","1"), after which the
            // flags are back where they started.
            case R.id.rl_price:
                if (isPrice) {
                    setSelector(2);
                    if (mType == TYPE_PRODUCT) { //产品
                        if (isPriceHeight) {
                            priceState.setState(1);
                            priceState.setImgSource(R.drawable.ic_click_top);
                            isPriceHeight = false;
                            mIvPrice.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_top));
                            mOrderType = "3";
                            isDesc = "0";
                        } else {
                            isPriceHeight = true;
                            isPrice = false;
                            isDesc = "1";
                            mIvPrice.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_down));
                            mOrderType = "3";
                        }
                    } else {
                        // Factory mode sends code "2", the same code as sales volume. It leaves
                        // isPrice true and leaves isDesc as it was, so repeated clicks repeat the
                        // same request.
                        mOrderType = "2";
                    }
                    search(true);
                } else {
                    isPrice = true;
                    setSelector(-1);
                    isDesc = "1";
                    mIvPrice.setImageDrawable(getResources().getDrawable(R.drawable.ic_double_grey_new));
                    mOrderType = "0";
                    search(true);
                }
                isComprehensive = true;
                isSalesVolume = true;
                isBatch = true;
                isBatchHeight = true;
                break;
            // The same three-click cycle as product-mode price, but in both modes: code "4" for
            // products, "3" for factories. Example in product mode: ("4","0"), then ("4","1"),
            // then ("0","1").
            case R.id.rl_batch:
                if (isBatch) {
                    if (mType == TYPE_PRODUCT) {
                        mOrderType = "4";
                    } else {
                        mOrderType = "3";
                    }
                    setSelector(3);
                    if (isBatchHeight) {
                        isBatchHeight = false;
                        mIvBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_top));
                        isDesc = "0";
                    } else {
                        isBatchHeight = true;
                        isBatch = false;
                        mIvBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_down));
                        isDesc = "1";
                    }
                    search(true);
                } else {
                    setSelector(-1);
                    isBatch = true;
                    mIvBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_double_grey_new));
                    isDesc = "1";
                    mOrderType = "0";
                    search(true);
                }
                isComprehensive = true;
                isPrice = true;
                isSalesVolume = true;
                isPriceHeight = true;
                break;
            // Resets every sort flag and code before flipping the mode, because currentMode keeps
            // the current sort when it searches.
            case R.id.tv_condition_select:
                setSelector(-1);
                mOrderType = "0";
                isDesc = "1";
                isComprehensive = true;
                isSalesVolume = true;
                isPrice = true;
                isPriceHeight = true;
                isBatch = true;
                isBatchHeight = true;
                if (mType == TYPE_PRODUCT) {    //产品
                    mType = TYPE_FACTORY;
                    mTvConditionSelect.setText(getString(R.string.factor));
                } else {
                    mType = TYPE_PRODUCT;
                    mTvConditionSelect.setText(getString(R.string.commodity));
                }
                currentMode();
                break;
        }

    }


    /**
     * A refresh always finishes with true, even on an empty page, while an empty load-more page
     * finishes with false. isRefresh reflects the last pull or load-more gesture, not sort clicks.
     * After a sort click, search(true) has already emptied the adapter, so an append shows the
     * same list that update would.
     */
    @Override
    public void setCommodities(List<CommodityBean> datas) {
        if (isRefresh) {
            mRecommendCommodityAdapter.update(datas);
            mSmartRefreshLayout.finishRefresh(true);
        } else {
            mRecommendCommodityAdapter.addList(datas);
            mSmartRefreshLayout.finishLoadMore(!datas.isEmpty());
        }
    }


    /**
     * Same replace-or-append rule as setCommodities, applied to the factory adapter.
     */
    @Override
    public void setFactories(List<RecommendFactoryBean> datas) {
        if (isRefresh) {
            mRecommendFactoryAdapter.update(datas);
            mSmartRefreshLayout.finishRefresh(true);
        } else {
            mRecommendFactoryAdapter.addList(datas);
            mSmartRefreshLayout.finishLoadMore(!datas.isEmpty());
        }
    }

    /**
     * Selects only the header at index and deselects the rest; -1 deselects all four. Every call
     * also greys all three arrow icons, because each non-matching header in the loop resets them,
     * and at least three headers never match.
     */
    void setSelector(int index) {
        for (int i = 0; i < viewList.size(); i++) {
            if (index == i) {
                viewList.get(i).setSelected(true);
            } else {
                viewList.get(i).setSelected(false);
                mIvComprehensive.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_grey_new));
                mIvPrice.setImageDrawable(getResources().getDrawable(R.drawable.ic_double_grey_new));
                mIvBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_double_grey_new));
            }
        }
    }

    @Override
    public void onLogin() {

    }

    /**
     * Example: a load-more asks for page 2 and leaves pageNum at 3. On failure pageNum drops back
     * to 2, so the next load-more asks for page 2 again. The guard keeps pageNum at 1 or above.
     */
    @Override
    public void onFail(String message) {
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh(false);
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }


}
