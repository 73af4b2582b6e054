/*
 * Shows one factory's goods sorted by category, with a vertical list of category titles on the
 * left and a two-column grid of goods on the right. initView attaches the presenter, builds both
 * adapters and asks for the factory's models, unless the stored shop id or token is empty. The
 * presenter answers through onSuccess with the title list and a map from title to goods. That map
 * is kept in mapRight, so a tap on a title can switch the grid to that title's goods. A tap on a
 * good opens its detail screen with the good's commodity id.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ShoppingClassifyLeftAdapter;
import com.sw.clothingstore.adapter.ShoppingClassifyRightAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseFragment;
import com.sw.clothingstore.bean.FactoryClassifyBean;
import com.sw.clothingstore.contract.IFactoryContract;
import com.sw.clothingstore.presenter.FactoryClassifyPresenter;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.utils.Navigation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工厂分类
 */
public class ShoppingClassifyFragment extends BaseFragment<FactoryClassifyPresenter> implements
        IFactoryContract.IFactoryClassifyView {

    /**
     * The view fields are filled by ShoppingClassifyFragment_ViewBinding from the inflated layout,
     * and unbind sets them back to null.
     */
    @BindView(R.id.rv_clothing_type)
    RecyclerView   mRvClothingType;
    @BindView(R.id.tv_title)
    TextView       mTvTitle;
    @BindView(R.id.rv_commodity)
    RecyclerView   mRvCommodity;
    /**
     * Both values come from MyApplication's user info in initView and are passed with the factory
     * id to the presenter request.
     */
    String shopId;
    String token;

    ShoppingClassifyLeftAdapter  mShoppingClassifyLeftAdapter;
    ShoppingClassifyRightAdapter mShoppingClassifyRightAdapter;

    /**
     * getData reads these flags. isCreate turns true only after the request has been sent, and
     * isVisible turns true once setUserVisibleHint has been called.
     */
    boolean isCreate        = false;
    boolean isFirst         = true;
    boolean isVisible;
    int     mCurrentChoose  = 0;

    /**
     * This map uses the category title as its key. onSuccess replaces the whole map, so the
     * left-list click listener always looks up the last response. Before any response the map is
     * empty.
     */
    Map<String, List<FactoryClassifyBean.DataBean.FactoryModelGoodsBean>> mapRight = new HashMap<>();
    List<String>                                                          leftList = new ArrayList<>();

    @Override
    protected View getRootView() {
        // No parent is passed, so the inflated layout is not attached, and getRootView returns the
        // inflated view itself.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_shopping_classify, null).getRootView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is attached before any request is made, so its callbacks can reach this
        // fragment.
        mPresenter = new FactoryClassifyPresenter();
        mPresenter.attachView(this);
        // This needs arguments to be set, as newInstance does. getArguments() returning null would
        // throw here.
        String factoryId = getArguments().getString("factoryId");
        String factoryName = getArguments().getString("factoryName");
        mTvTitle.setText(factoryName);
        shopId = MyApplication.getUserInfo().getShop_id();
        token = MyApplication.getUserInfo().getToken();
        // The adapters are built before the login check, so both exist even when the method
        // returns early.
        initAdapter();
        // Without a shop id or token, this opens login and finishes the host activity. The request
        // below is then skipped.
        if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(token)) {
            Navigation.showLoginActivity(getContext());
            getActivity().finish();
            return;
        }
        mPresenter.findFactoryCommodityModels(factoryId, shopId, token);

        // When the login branch returns early, isCreate stays false, so getData can never clear
        // isFirst on that path.
        isCreate = true;
        getData();
    }

    /**
     * Sets isFirst to false the first time all three flags are true. Later calls change nothing.
     */
    private void getData() {
        if (isCreate && isVisible && isFirst) {
            isFirst = false;
        }
    }

    private void initAdapter() {
        setClothingAdapter();
        setRecommendAdapter();
    }

    /**
     * Stores factoryId under the same key that initView reads.
     */
    public static ShoppingClassifyFragment newInstance(String factoryId) {
        ShoppingClassifyFragment fragment = new ShoppingClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("factoryId", factoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setClothingAdapter() {
        // The adapter starts with null data. The titles arrive later through setNewData in
        // onSuccess.
        mShoppingClassifyLeftAdapter = new ShoppingClassifyLeftAdapter(getContext(), R.layout
                .item_recycler_left_classify, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvClothingType.setLayoutManager(linearLayoutManager);
        mRvClothingType.setAdapter(mShoppingClassifyLeftAdapter);
    }

    private void setRecommendAdapter() {
        mShoppingClassifyRightAdapter = new ShoppingClassifyRightAdapter(getActivity(), R.layout.item_shopong_classify,
                null);
        // GridLayoutManager extends LinearLayoutManager, so the two-column grid can be held in
        // this variable type and still accept setOrientation.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both spacing values come from dimen_10. Each call adds one more decoration, so this
        // method runs only once, from initAdapter.
        mRvCommodity.addItemDecoration(new SpacesItemDecoration((int) getActivity().getResources().getDimension(R
                .dimen.dimen_10), (int) getActivity().getResources().getDimension(R.dimen.dimen_10)));
        mRvCommodity.setLayoutManager(linearLayoutManager);
        mRvCommodity.setAdapter(mShoppingClassifyRightAdapter);
    }

    @Override
    protected void initListener() {
        // The tapped title does two jobs. It becomes the header text, and it is the key used to
        // fetch that category's goods from mapRight.
        mShoppingClassifyLeftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mShoppingClassifyLeftAdapter.selectItem(position);
            String title = mShoppingClassifyLeftAdapter.getData().get(position);
            mTvTitle.setText(title);
            mShoppingClassifyRightAdapter.setNewData(mapRight.get(title));
        });
        // Reads the commodity id of the good at the tapped position and passes it to
        // CommodityInfoActivity as the "commodityId" extra.
        mShoppingClassifyRightAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CommodityInfoActivity.class);
            intent.putExtra("commodityId", mShoppingClassifyRightAdapter.getData().get(position).getCommodityId());
            startActivity(intent);
        });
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


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = true;
    }

    @Override
    public void onFail() {

    }

    /**
     * country holds the category titles in display order. mapRight maps each title to its goods.
     */
    @Override
    public void onSuccess(List<String> country, Map<String, List<FactoryClassifyBean.DataBean
            .FactoryModelGoodsBean>> mapRight) {
        this.leftList = country;
        mShoppingClassifyLeftAdapter.setNewData(country);
        this.mapRight = mapRight;
        // Index 0 is read only when the list holds at least one title. The first category becomes
        // the initial selection.
        if (mShoppingClassifyLeftAdapter.getData().isEmpty()) {
            return;
        }
        // Example: for titles ["Shirts", "Coats"], the header shows "Shirts" and the grid shows
        // mapRight.get("Shirts").
        String title = mShoppingClassifyLeftAdapter.getData().get(0);
        mTvTitle.setText(title);
        mShoppingClassifyRightAdapter.setNewData(this.mapRight.get(title));
    }
}
