/*
 * Shows one factory's details: its name, brand, scale, main products, address, introduction,
 * avatar, background image and a three-column grid of factory pictures. initView attaches the
 * presenter and calls detail with the factory id and the stored shop id and token. If either of
 * those is empty, it only opens the login screen. The presenter shows and hides mLoading through
 * onShowLoading and onHideLoading, and it delivers the result to onSuccess. onSuccess fills the
 * text views, loads both images with Glide and builds the picture grid.
 */
package com.sw.clothingstore.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.IndustryPicAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BaseFragment;
import com.sw.clothingstore.bean.CustomViewsInfo;
import com.sw.clothingstore.bean.FactoryDetailBean;
import com.sw.clothingstore.contract.IFactoryContract;
import com.sw.clothingstore.presenter.ShoppingInfoPresenter;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.utils.GlideImageLoader;
import com.sw.clothingstore.utils.Navigation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingInfoFragment extends BaseFragment<ShoppingInfoPresenter> implements
        IFactoryContract.IShoppingInfoView {

    @BindView(R.id.xBanner)
    XBanner                     mXBanner;
    @BindView(R.id.tv_factor_info)
    TextView                    mTvFactorInfo;
    @BindView(R.id.loading)
    AVLoadingIndicatorView      mLoading;
    @BindView(R.id.iv_industry)
    ImageView                   ivIndustry;
    @BindView(R.id.tv_brand_name)
    TextView                    tvBrandName;
    @BindView(R.id.tv_industry_name)
    TextView                    tvIndustryName;
    @BindView(R.id.tv_belong_region)
    TextView                    tvBelongRegion;
    @BindView(R.id.tv_industry_scale)
    TextView                    tvIndustryScale;
    @BindView(R.id.tv_main_products)
    TextView                    tvMainProducts;
    @BindView(R.id.rv_industry)
    RecyclerView                rvIndustry;
    @BindView(R.id.tv_industry_intro)
    TextView                    tvIndustryIntro;
    @BindView(R.id.iv_bg_industry)
    ImageView                   ivBgIndustry;
    /**
     * getData reads these flags. isCreate turns true only after detail() has been requested.
     */
    boolean                     isCreate    = false;
    boolean                     isFirst     = true;
    boolean                     isVisible;

    private IndustryPicAdapter mIndustryPicAdapter;

    String shopId;
    String token;

    /**
     * Sets isFirst to false the first time all three flags are true. Later calls change nothing.
     */
    private void getData() {
        if (isCreate && isVisible && isFirst) {
            isFirst = false;
        }
    }

    @Override
    protected View getRootView() {
        // With a null parent, the inflated view is not attached, so getRootView returns the
        // inflated view itself.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_shopping_info, null).getRootView();
    }


    @Override
    public void onLogin() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached before detail() is called, so its callbacks reach
        // this fragment.
        mPresenter = new ShoppingInfoPresenter();
        mPresenter.attachView(this);
        // The key matches the one newInstance writes. If the arguments are missing, getArguments()
        // is null and this line throws.
        String factoryId = getArguments().getString("factoryId");
        shopId = MyApplication.getUserInfo().getShop_id();
        token = MyApplication.getUserInfo().getToken();
        // This opens login but does not finish the activity. detail() below is skipped when the
        // shop id or token is empty.
        if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(token)) {
            Navigation.showLoginActivity(getContext());
            return;
        }
        mPresenter.detail(factoryId, shopId, token);
        isCreate = true;
        getData();

    }

    /**
     * Stores factoryId under the key that initView reads.
     */
    public static ShoppingInfoFragment newInstance(String factoryId) {
        ShoppingInfoFragment fragment = new ShoppingInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("factoryId", factoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each URL is wrapped in a CustomViewsInfo. A null or empty list still calls setBannerData,
     * with an empty list.
     */
    private void initBanner(List<String> imageList) {
        List views = new ArrayList<>();
        if (null != imageList && imageList.size() > 0) {
            for (String url : imageList) {
                views.add(new CustomViewsInfo(url));
            }
        }

        // The data is set first, and then the image loader the banner uses to draw each entry.
        mXBanner.setBannerData(views);
        mXBanner.loadImage(new GlideImageLoader());

    }

    /**
     * Builds a new adapter and sets its data on every call. The factory images are shown three per
     * row.
     */
    private void initRecycler(FactoryDetailBean detailBean) {
        mIndustryPicAdapter = new IndustryPicAdapter(R.layout.item_industry_picture);
        rvIndustry.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mIndustryPicAdapter.setNewData(detailBean.getFactoryImages());
        rvIndustry.setAdapter(mIndustryPicAdapter);
        // The spacing values come from dimen_20 and dimen_10. Each call adds another decoration,
        // so repeated onSuccess calls add spacing again.
        rvIndustry.addItemDecoration(new SpacesItemDecoration((int) getActivity().getResources().getDimension(R.dimen
                .dimen_20), (int) getActivity().getResources().getDimension(R.dimen.dimen_10)));

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = true;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess(FactoryDetailBean detailBean) {
        //表格数据
        tvIndustryIntro.setText(detailBean.getFactoryIntroduce());
        tvIndustryName.setText(detailBean.getFactoryName());
        tvIndustryScale.setText(detailBean.getFactoryScale());
        tvMainProducts.setText(detailBean.getMainCommodity());
        tvBrandName.setText(detailBean.getBrandName());
        tvBelongRegion.setText(detailBean.getFactoryAddress());
        Glide.with(getActivity()).load(detailBean.getAvatar()).into(ivIndustry);
        // The img_industry_bg drawable is shown until the background URL has loaded.
        Glide.with(getActivity()).load(detailBean.getBackgroundImg()).apply(RequestOptions.placeholderOf(R.drawable.img_industry_bg)).into(ivBgIndustry);
        // The picture grid is built last, after the text and images are set from the same bean.
        initRecycler(detailBean);
    }

    @Override
    public void onHideLoading() {
        mLoading.hide();
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }
}
