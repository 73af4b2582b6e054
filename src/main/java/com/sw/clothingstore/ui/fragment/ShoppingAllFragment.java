/*
 * Lists a factory's goods in a two-column grid with pull-to-refresh, paging, a search box and four
 * sort headers, each request going through ShoppingAllPresenter with the current orderType and
 * search text. initView builds the presenter and adapter, starts an automatic refresh and calls
 * getData, which fills factoryId, shopId and token. onRefresh ends without a request while shopId
 * or token is empty. A first page or a search result replaces the adapter's list, while
 * setMoreData appends to it and advances pageNum. Header clicks toggle per-header flags, choose an
 * orderType code and restart the search from page 1.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.FactoryGoodsPicAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseFragment;
import com.sw.clothingstore.bean.FactoryAllBean;
import com.sw.clothingstore.bean.FactoryAllGoodsBean;
import com.sw.clothingstore.bean.PriceState;
import com.sw.clothingstore.contract.IShoppingContract;
import com.sw.clothingstore.presenter.ShoppingAllPresenter;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.utils.Navigation;
import com.sw.clothingstore.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingAllFragment extends BaseFragment<ShoppingAllPresenter>
    implements IShoppingContract.IShoppingAllView, OnRefreshLoadMoreListener {

  @BindView(R.id.et_search)
  EditText mEtSearch;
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
  @BindView(R.id.rv_goods)
  RecyclerView mRvGoods;
  @BindView(R.id.loading)
  AVLoadingIndicatorView mLoading;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;

  boolean isCreate = false;
  boolean isFirst = true;
  boolean isVisible;

  /**
   * Filled in getData from MyApplication's user info, and checked by onRefresh before it sends
   * anything.
   */
  String shopId;
  String factoryId;
  /**
   * Despite its name, this holds the trimmed search-box text set in searchGoods, and it is sent as
   * the last request argument.
   */
  String factoryName;
  String token;
  /**
   * The next page to load is pageNum + 1. onRefresh and a search put it back to 1.
   */
  int pageNum = 1;

  FactoryGoodsPicAdapter factoryGoodsPicAdapter;

  /**
   * Sort code sent with every request. It is "0" when no header is active; comprehensive sets "1",
   * sales "3", price cycles "5" then "4", and batch cycles "6" then "7".
   */
  String orderType = "0";
  /**
   * Written only when the price header enters its first sort step, with state 1 and the
   * ic_click_top image.
   */
  PriceState priceState = new PriceState();

  /**
   * 综合--
   */
  boolean isComprehensive = true;
  /**
   * 销量--
   */
  boolean isSalesVolume = true;
  /**
   * 价格--
   */
  boolean isPrice = true;
  /**
   * 价格：降
   */
  boolean isPriceHeight = true;
  /**
   * 起批量：降
   */
  boolean isBatch = true;
  /**
   * Works like isPriceHeight for the batch header: true means the next active click picks "6", and
   * false means it picks "7" and ends the header's active steps.
   */
  boolean isBatchHeight = true;

  /**
   * The four header TextViews, in the order setSelector's index uses: 0 comprehensive, 1 sales, 2
   * price, 3 batch.
   */
  List<View> viewList;

  public static ShoppingAllFragment newInstance(String factoryId) {
    ShoppingAllFragment shoppingAllFragment = new ShoppingAllFragment();
    Bundle bundle = new Bundle();
    // factoryId travels only in the arguments, and getData reads it back from there.
    bundle.putString("factoryId", factoryId);
    shoppingAllFragment.setArguments(bundle);
    return shoppingAllFragment;
  }

  /**
   * The presenter is attached before autoRefresh and getData can send requests. The list fills
   * before any header click can reach setSelector.
   */
  @Override protected void initView() {
    super.initView();
    viewList = new ArrayList<>();
    mPresenter = new ShoppingAllPresenter();
    mPresenter.attachView(this);
    isCreate = true;
    factoryGoodsPicAdapter = new FactoryGoodsPicAdapter(getActivity(), R.layout.item_factory_goods);
    // Two columns, with horizontal scrolling turned off.
    GridLayoutManager gridLayoutManager =
        new GridLayoutManager(mContext, 2){
          @Override public boolean canScrollVertically() {
            return true;
          }

          @Override public boolean canScrollHorizontally() {
            return false;
          }
        };
    // getDimension returns pixels as a float, and the int cast truncates it; the same spacing is
    // used for both directions.
    mRvGoods.addItemDecoration(new SpacesItemDecoration(((int) mContext.getResources().getDimension(R.dimen.dimen_15)),
        ((int) mContext.getResources().getDimension(R.dimen.dimen_15))));
    mRvGoods.setLayoutManager(gridLayoutManager);
    mRvGoods.setAdapter(factoryGoodsPicAdapter);
    mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    mSmartRefreshLayout.autoRefresh();
    viewList.add(mTvComprehensive);
    viewList.add(mTvSalesVolume);
    viewList.add(mTvPrice);
    viewList.add(mTvBatch);
    getData();
  }

  @Override protected void initListener() {
    mEtSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        hideSoftInput(getActivity(),mEtSearch);
        searchGoods();
      }
      // Returning false leaves the key event unconsumed, so the editor's own handling still runs
      // after the search starts.
      return false;
    });

    factoryGoodsPicAdapter.addItemClickListener((view, position) -> {
      Intent intent = new Intent(mContext, CommodityInfoActivity.class);
      // Needed because mContext may not be an Activity, and starting an activity from a
      // non-Activity context requires a new task.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // position indexes the adapter's own list.
      intent.putExtra("commodityId",factoryGoodsPicAdapter.getList().get(position).getCommodityId());
      mContext.startActivity(intent);
    });
  }

  @Override protected View getRootView() {
    // With a null parent no layout params come from a container, and getRootView on a detached
    // view returns that view itself.
    mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_shopping_all, null).getRootView();
    return mRootView;
  }

  @Override public void onLogin() {

  }

  /**
   * Only stops both indicators; the list and pageNum stay as they were, so the next load-more asks
   * for the same page again.
   */
  @Override public void onFail() {
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();
  }

  @Override public void onHideLoading() {
    mLoading.hide();
  }

  @Override public void onShowLoading() {
    mLoading.show();
  }

  @OnClick({
      R.id.rl_comprehensive, R.id.tv_sales_volume, R.id.rl_price, R.id.rl_batch
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_comprehensive:
        if (isComprehensive) {
          //综合--点击--下降--红
          isComprehensive = false;
          // setSelector greys mIvComprehensive for every index other than its own, so the red
          // arrow must be set after it.
          setSelector(0);
          orderType = "1";
          mIvComprehensive.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_red_new));
        } else {
          //综合--选中--还原--灰
          setSelector(-1);
          isComprehensive = true;
          orderType = "0";
          mIvComprehensive.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_grey_new));
        }
        isSalesVolume = true;
        isPrice = true;
        isBatch = true;
        searchGoods();
        break;
      case R.id.tv_sales_volume:
        //销量点击--
        if (isSalesVolume) {
          //点击--红--//销量-降
          setSelector(1);
          isSalesVolume = false;
          orderType = "3";
        } else {
          //选中--灰--//销量-无
          setSelector(-1);
          isSalesVolume = true;
          orderType = "0";
        }
        isComprehensive = true;
        isPrice = true;
        isBatch = true;
        searchGoods();
        break;
      case R.id.rl_price:
        if (isPrice) {
          //点击--降--//价格
          setSelector(2);
          // The price header cycles through three clicks. A first click sets orderType "5" with
          // isPrice still true, a second sets "4" and clears isPrice, and a third returns to "0"
          // and grey.
          if (isPriceHeight) {
            priceState.setState(1);
            priceState.setImgSource(R.drawable.ic_click_top);
            isPriceHeight = false;
            mIvPrice.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_top));
            orderType = "5";
          } else {
            //点击--升--//价格
            isPriceHeight = true;
            isPrice = false;
            mIvPrice.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_down));
            orderType = "4";
          }
          searchGoods();
        } else {
          //选中--无--//价格
          isPrice = true;
          setSelector(-1);
          mIvPrice.setImageDrawable(getResources().getDrawable(R.drawable.ic_double_grey_new));
          orderType = "0";
          searchGoods();
        }
        isComprehensive = true;
        isSalesVolume = true;
        isBatch = true;
        break;
      case R.id.rl_batch:
        if (isBatch) {
          //点击--降--//起批量
          setSelector(3);
          // Same three-click cycle as price: "6", then "7" with isBatch cleared, then back to "0".
          if (isBatchHeight) {
            isBatchHeight = false;
            mIvBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_top));
            orderType = "6";
          } else {
            //点击--升-起批量
            isBatchHeight = true;
            isBatch = false;
            mIvBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_click_down));
            orderType = "7";
          }
          searchGoods();
        } else {
          //选中--无--起批量
          setSelector(-1);
          isBatch = true;
          mIvBatch.setImageDrawable(getResources().getDrawable(R.drawable.ic_double_grey_new));
          orderType = "0";
          searchGoods();
        }
        isComprehensive = true;
        isSalesVolume = true;
        isPrice = true;
        break;
    }
  }

  /**
   * A null bean or null data leaves the current list shown. pageNum was already reset to 1 by
   * onRefresh.
   */
  @Override public void setAllData(FactoryAllGoodsBean factoryAllGoodsBean) {
    mSmartRefreshLayout.finishRefresh();
    if (factoryAllGoodsBean != null) {
      List<FactoryAllBean> list = factoryAllGoodsBean.getData();
      if (list != null) {
        factoryGoodsPicAdapter.update(list);
      }
    }
  }

  /**
   * Always asks for page 1 and passes an empty string instead of a null or empty search text.
   * Without shopId or token it only stops the indicator.
   */
  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    mLoading.hide();
    if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(token)) {
      refreshLayout.finishRefresh();
      return;
    }
    mPresenter.getAllData(shopId, factoryId, token, 1, orderType,
        TextUtils.isEmpty(factoryName) ? "" : factoryName);
    pageNum = 1;
  }

  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Requesting pageNum + 1 makes the first load-more after a refresh request page 2. pageNum
    // advances only when a non-empty page arrives.
    mPresenter.loadMore(shopId, factoryId, token, pageNum + 1, orderType, factoryName);
  }

  /**
   * Replaces the whole list with the first page of the search result. searchGoods has already
   * reset pageNum to 1.
   */
  @Override public void setSearchData(FactoryAllGoodsBean factoryAllGoodsBean) {
    factoryGoodsPicAdapter.update(factoryAllGoodsBean.getData());
  }

  /**
   * Example: after a refresh pageNum is 1, so load-more asks for page 2. A non-empty page is
   * appended and pageNum becomes 2, so the next request asks for 3. An empty or null result only
   * shows a toast, and pageNum stays 1, so the next request asks for 2 again.
   */
  @Override public void setMoreData(FactoryAllGoodsBean factoryAllGoodsBean) {
    mSmartRefreshLayout.finishLoadMore();
    if (factoryAllGoodsBean != null){
      List<FactoryAllBean> list = factoryAllGoodsBean.getData();
      if (list != null && list.size() > 0){
        factoryGoodsPicAdapter.addList(list);
        pageNum++;
      }else {
        ToastUtils.getInstance(mContext).showToast(getString(R.string.no_more_data));
      }
    }else {
      ToastUtils.getInstance(mContext).showToast(getString(R.string.no_more_data));
    }
  }

  /**
   * The text is read on every call, so a header click also applies whatever is typed in the box,
   * even if it was never submitted.
   */
  private void searchGoods(){
    factoryName = mEtSearch.getText().toString().trim();
    pageNum = 1;
    mPresenter.searchGoods(shopId, factoryId, token, 1, orderType, factoryName);
  }

  /**
   * Loads the first page with an empty search. Missing shopId or token sends the user to login
   * with no request. Without arguments nothing is fetched, and shopId and token stay null.
   */
  private void getData() {
    if (isCreate && isVisible && isFirst) {
      isFirst = false;
    }
    mLoading.hide();
    if (getArguments() != null) {
      factoryId = getArguments().getString("factoryId");
      shopId = MyApplication.getUserInfo().getShop_id();
      token = MyApplication.getUserInfo().getToken();
      if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(token)){
        Navigation.showLoginActivity(getContext());
        return;
      }
      mPresenter.getAllData(shopId, factoryId, token,pageNum,orderType,"");
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // isVisible becomes true on any call, whichever value isVisibleToUser has.
    isVisible = true;
  }

  /**
   * @param index 0：综合，1：销量，2：价格，3：起批量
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
}
