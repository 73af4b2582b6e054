/*
 * Builds the store's home screen. It attaches a presenter and asks it for the home data of the
 * current user's shop. The success callback fills the banner, notice ticker, advertisement card,
 * promo tiles and the commodity, factory and community lists. The response is kept in mDataBean,
 * which the banner, advertisement and button handlers read later, so those handlers stay inert
 * until a load succeeds. Most taps start another activity and finish the host activity.
 * Pull-to-refresh repeats the same request, the loading callbacks end the refresh animation, and
 * banner auto-play follows onResume and onStop.
 */
package com.sw.clothingstore.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.ClothingTypeAdapter;
import com.sw.clothingstore.adapter.HomeCommunityAdapter;
import com.sw.clothingstore.adapter.RecommendCommandAdapter;
import com.sw.clothingstore.adapter.RecommendFactoryBackAdapter;
import com.sw.clothingstore.app.MyApplication;
import com.sw.clothingstore.base.BasePagerFragment;
import com.sw.clothingstore.bean.home.HomeDetailBean;
import com.sw.clothingstore.constant.Constant;
import com.sw.clothingstore.contract.IHomeContract;
import com.sw.clothingstore.presenter.HomePresenter;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.ui.activity.MessageActivity;
import com.sw.clothingstore.ui.activity.PostInfoActivity;
import com.sw.clothingstore.ui.activity.RecommendCommodityActivity;
import com.sw.clothingstore.ui.activity.RecommendFactorActivity;
import com.sw.clothingstore.ui.activity.RecommendFactorNewActivity;
import com.sw.clothingstore.ui.activity.RecommendTypeActivity;
import com.sw.clothingstore.ui.activity.RecommendTypeNewActivity;
import com.sw.clothingstore.ui.activity.SearchActivity;
import com.sw.clothingstore.ui.activity.ShoppingActivity;
import com.sw.clothingstore.ui.activity.WebActivity;
import com.sw.clothingstore.ui.widget.FrameLayoutRadius;
import com.sw.clothingstore.ui.widget.SpacesItemDecoration;
import com.sw.clothingstore.ui.widget.TextViewVerticle;
import com.sw.clothingstore.utils.DrawableUtil;
import com.sw.clothingstore.utils.GlideImageLoader;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.LogUtils;

/**
 * Serves as the view side of the home contract and as its own pull-to-refresh listener; the host
 * activity supplies a ClickClassify callback for the "all categories" tap.
 */
public class HomeFragment extends BasePagerFragment<HomePresenter> implements IHomeContract.IHomeView, OnRefreshListener {

    @BindView(R.id.cl_spring_clothing)
    ConstraintLayout clSpringClothing;
    @BindView(R.id.cl_new_product_recommendation)
    ConstraintLayout clNewProductRecommendation;
    /**
     * 轮播图
     */
    @BindView(R.id.mBanner)
    XBanner mBanner;
    /**
     * 搜索
     */
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_wholesale)
    ImageView mIvWholesale;
    @BindView(R.id.tv_u_mall)
    TextView tvUMall;
    @BindView(R.id.iv_choice)
    ImageView mIvChoice;
    @BindView(R.id.tv_recently_new_product)
    TextView tvRecentlyNewProduct;
    @BindView(R.id.iv_popularity)
    ImageView mIvPopularity;
    @BindView(R.id.tv_fine_goods)
    TextView tvFineGoods;
    @BindView(R.id.iv_new)
    ImageView mIvNew;
    @BindView(R.id.tv_resource_business)
    TextView tvResourceBusiness;
    @BindView(R.id.tv_quality_assurance)
    TextView tvQualityAssurance;

    /**
     * 推荐商品列表
     */
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.tv_commodity_more)
    TextView mTvCommodityMore;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_factory)
    RecyclerView mRvFactory;
    @BindView(R.id.tv_factory_more)
    TextView mTvFactoryMore;
    @BindView(R.id.tv_new_notice)
    TextViewVerticle tvCustomVeticle;
    @BindView(R.id.tv_fresher_adiction)
    TextView tvFresherAdiction;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;


    RecommendFactoryBackAdapter mRecommendFactoryAdapter;
    RecommendCommandAdapter mRecommendCommodityAdapter;
    /**
     * Last successful response, assigned in getDataSuccess before any view is filled; it stays
     * null until then, which is why the advertisement, banner and button handlers check it first.
     */
    HomeDetailBean.DataBean mDataBean;
    @BindView(R.id.iv_spring_clothing)
    ImageView ivSpringClothing;
    @BindView(R.id.tv_hot_bank_intro)
    TextView tvHotBankIntro;
    @BindView(R.id.iv_hot_bank)
    ImageView ivHotBank;
    @BindView(R.id.iv_new_product_recommendation)
    ImageView ivNewProductRecommendation;
    @BindView(R.id.tv_cl1_title)
    TextView tvCl1Title;
    @BindView(R.id.tv_all_business)
    TextView tvAllBusiness;
    @BindView(R.id.tv_spring_clothing_intro)
    TextView tvSpringClothingIntro;
    @BindView(R.id.iv_big_business)
    ImageView ivBigBusiness;
    @BindView(R.id.tv_big_business_intro)
    TextView tvBigBusinessIntro;
    @BindView(R.id.tv_cl3_title)
    TextView tvCl3Title;
    @BindView(R.id.tv_cl4_title)
    TextView tvCl4Title;
    @BindView(R.id.tv_cl2_title)
    TextView tvCl2Title;
    @BindView(R.id.tv_recommend_intro)
    TextView tvRecommendIntro;
    @BindView(R.id.ll_fragment_home)
    LinearLayout llFragmentHome;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.iv_recommend_hot)
    ImageView mIvRecommendHot;
    @BindView(R.id.cl_big_business)
    ConstraintLayout clBigBusiness;
    @BindView(R.id.cl_hot_bank)
    ConstraintLayout clHotBank;
    @BindView(R.id.tv_more_recommend_business)
    TextView tvMoreRecommendBusiness;
    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;
    @BindView(R.id.rv_recommend_business)
    RecyclerView rvRecommendBusiness;
    @BindView(R.id.cv_advertise)
    CardView cvAdvertising;
    @BindView(R.id.fram_raidus)
    FrameLayoutRadius frameLayoutRadius;
    /**
     * Set by the host through setmClickClassify and called directly by the all-categories
     * listener, so it must be set before that text can be tapped.
     */
    private ClickClassify mClickClassify;
    ClothingTypeAdapter mClothingTypeAdapter;
    @BindView(R.id.rv_clothing_type)
    RecyclerView mRvClothingType;
    @BindView(R.id.tv_all_classify)
    TextView tvAllClassify;

    @Override
    protected int provideContentViewId() {
        // The base class inflates this layout and binds the annotated views before initListener
        // and initView use them.
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initListener() {
        // Only pull-down refresh is active: load-more is turned off, so the whole page is reloaded
        // by onRefresh rather than appended page by page.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
    }

    private HomeCommunityAdapter mHomeCommunityAdapter;

    /**
     * initView: creates and attaches the presenter before calling getData, so its callbacks have a
     * view to report to. getDataSuccess later updates the three adapters built just below, so they
     * must exist by the time a result is delivered.
     */
    @Override
    protected void initView() {
        super.initView();
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        mPresenter.getData(MyApplication.getUserInfo().getShop_id());
        setRecommendAdapter();
        setFactor();
        setCommunity();
        // Forwards the tap to the host through mClickClassify instead of navigating from here.
        tvAllClassify.setOnClickListener(view -> {
            mClickClassify.clickClassify();
        });
        // Acts only when data, an advertisement and its link type are all present, because
        // clickAdvertisement switches on the link type string and would throw on null. The host
        // activity is then finished whatever the link type.
        ivAdvertising.setOnClickListener(view -> {
            if (mDataBean != null && mDataBean.getAdvertisement() != null
                    && mDataBean.getAdvertisement().getLinkType() != null) {
                clickAdvertisement(mDataBean.getAdvertisement());
                getActivity().finish();
            }
        });

    }

    /**
     * Sets up a four-column grid whose layout manager reports no scrolling in either direction, so
     * the RecyclerView itself never scrolls. A tap reads the recommend type name from the
     * adapter's list at the tapped position and opens RecommendTypeActivity with it.
     */
    private void setClothingTypeAdapter() {
        mClothingTypeAdapter = new ClothingTypeAdapter(getContext(), R.layout.item_clothing_type);
        LinearLayoutManager ms = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        mRvClothingType.setLayoutManager(ms);
        mRvClothingType.setAdapter(mClothingTypeAdapter);
        mClothingTypeAdapter.addItemClickListener((bean, i) -> {
            startActivity(RecommendTypeActivity.buildIntent(mContext, mClothingTypeAdapter.getList().get(i).getRecommendTypeName()));
        });
    }

    /**
     * Sets up a horizontal list of community posts. A tap opens PostInfoActivity with the post id,
     * a fixed title string and tab index 0, then finishes the host activity.
     */
    private void setCommunity() {
        mHomeCommunityAdapter = new HomeCommunityAdapter(getContext(), R.layout.item_home_community);
        LinearLayoutManager ms = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvCommunity.setLayoutManager(ms);
        rvCommunity.setAdapter(mHomeCommunityAdapter);
        // The spacing decoration is added only when the list has none, so calling this setup again
        // does not stack extra gaps between items.
        if (rvCommunity.getItemDecorationCount() == 0) {
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration((int) mContext.getResources().getDimension(R.dimen.dimen_10), 0);
            rvCommunity.addItemDecoration(spacesItemDecoration);
        }
        mHomeCommunityAdapter.addItemClickListener((bean, i) -> {
            Intent intent = new Intent(getContext(), PostInfoActivity.class);
            intent.putExtra("postId", bean.getCommunityPostId());
            intent.putExtra("title", getResources().getString(R.string.featured_post_detail));
            intent.putExtra("seltct_tab", 0);
            startActivity(intent);
            getActivity().finish();
        });
    }

    /**
     * Sets up a vertical factory list whose layout manager reports no scrolling. Because the list
     * cannot scroll, initDataView sets its height explicitly from the item count. The spacing
     * decoration (0 and dimen_15) is added only once.
     */
    private void setFactor() {
        mRecommendFactoryAdapter = new RecommendFactoryBackAdapter(getActivity(), R.layout.item_home_recommed_business);
        LinearLayoutManager ms = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        if (rvRecommendBusiness.getItemDecorationCount() == 0) {
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0,
                    (int) mContext.getResources().getDimension(R.dimen.dimen_15));
            rvRecommendBusiness.addItemDecoration(spacesItemDecoration);
        }
        rvRecommendBusiness.setLayoutManager(ms);
        rvRecommendBusiness.setAdapter(mRecommendFactoryAdapter);
        // Only the "enter business" child view opens the shop.
        mRecommendFactoryAdapter.addItemViewClickListener(R.id.tv_enter_business, (o, i) -> {
            // Opens the shop with the factory's name and id plus the flag true; the host activity
            // is left open.
            ShoppingActivity.start(getContext(), o.getFactoryName(), o.getFactoryId(), true);
        });
    }

    /**
     * 推荐商品adapter
     **/
    private void setRecommendAdapter() {
        // Sets up a two-column, non-scrolling grid. Unlike the other two lists, its spacing
        // decoration is added without checking the existing count. A tap opens the commodity
        // detail with is_home true and finishes the host activity.
        mRecommendCommodityAdapter = new RecommendCommandAdapter(getContext(), R.layout.item_recommend_commodity);
        LinearLayoutManager ms = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecommend.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimen_20),
                (int) getResources().getDimension(R.dimen.dimen_10)));
        mRvRecommend.setLayoutManager(ms);
        mRvRecommend.setAdapter(mRecommendCommodityAdapter);
        mRecommendCommodityAdapter.addItemClickListener((bean, i) -> {
            Intent intent = new Intent(getContext(), CommodityInfoActivity.class);
            intent.putExtra("commodityId", bean.getCommodityId());
            intent.putExtra("is_home", true);
            startActivity(intent);
            getActivity().finish();
        });
    }

    /**
     * 点中首页广告
     *
     * @param bean
     */
    private void clickAdvertisement(HomeDetailBean.DataBean.AdvertisementBean bean) {
        // Dispatches on the link type string. "0" treats linkUrl as a commodity id, "1" opens
        // linkUrl with ACTION_VIEW and keeps the host open, "2" opens the factory's shop, "3"
        // loads linkUrl in WebActivity, and "4" passes linkUrl to goSpecialAction as a
        // special-topic code. Any other value does nothing here. A null type would throw, which
        // the caller rules out.
        switch (bean.getLinkType()) {
            case "0":
                //普通商品
                Intent intent = new Intent(getActivity(), CommodityInfoActivity.class);
                intent.putExtra("commodityId", bean.getLinkUrl());
                intent.putExtra("is_home", true);
                startActivity(intent);
                getActivity().finish();
                break;
            case "1":
                //超链接
                Uri uri = Uri.parse(bean.getLinkUrl());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case "2":
                //夫妻店
                ShoppingActivity.start(getContext(), bean.getFactoryName(),
                        bean.getFactoryId());
                getActivity().finish();
                break;
            case "3":
                //h5页面
                WebActivity.go(getActivity(), bean.getLinkUrl(), "广告");
                getActivity().finish();
                break;
            case "4":
                //专场
                goSpecialAction(bean.getLinkUrl());
                break;
            default:
        }
    }

    /**
     * 专场
     *
     * @param position
     */
    private void goSpecialAction(String position) {
        // Finishes the host activity first, then starts the destination chosen by the code string
        // "0" to "4"; any other code only finishes. Codes "0" to "3" pass the shared
        // Constant.TypePopRecommend entries, whose titles initDataViewNew overwrites with server
        // text on each load.
        getActivity().finish();
        switch (position) {
            case "0":
                startActivity(RecommendTypeNewActivity.buildIntent(mContext, Constant.TypePopRecommend.selected));
                break;
            case "1":
                startActivity(RecommendTypeNewActivity.buildIntent(mContext, Constant.TypePopRecommend.hot));
                break;
            case "2":
                startActivity(RecommendTypeActivity.buildIntent(mContext, Constant.TypePopRecommend.seasonal));
                break;
            case "3":
                startActivity(RecommendTypeActivity.buildIntent(mContext, Constant.TypePopRecommend.an_initial_batch));
                break;
            case "4":
                //进入大卖场厂家详情
                Intent intent = new Intent(getContext(), RecommendFactorNewActivity.class);
                // Uses whatever text tvCl2Title currently shows, which initDataViewNew filled from
                // recommendFactoryImages; before a load, this is the layout's own text.
                intent.putExtra("title_id", tvCl2Title.getText().toString());
                startActivity(intent);
                break;

            default:
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<HomeDetailBean.DataBean.CarouselImagesBean> carouselImagesList) {
        // Always hands the banner a fresh non-null list, so a null or empty carousel becomes an
        // empty banner. Because the copy keeps the server order, banner positions match indices in
        // mDataBean.getCarouselImages().
        final List<HomeDetailBean.DataBean.CarouselImagesBean> imgList = new ArrayList<>();
        if (carouselImagesList != null && carouselImagesList.size() > 0) {
            imgList.addAll(carouselImagesList);
        }
        mBanner.setBannerData(imgList);
        mBanner.loadImage(new GlideImageLoader());
        // The click listener is set again on every load, replacing the previous one.
        mBanner.setOnItemClickListener((banner, o, view, position) -> {
            onBannerClick(banner, o, view, position);
        });
    }

    /**
     * onBannerClick: handles only CarouselImagesBean items. Link types "0", "1", "3" and "4" are
     * acted on; "1" requires a non-empty linkHyper, and "2" or any other value is ignored. Types
     * "1", "3" and "4" read their fields from mDataBean's carousel list at the clicked position
     * rather than from the clicked object, which relies on the index match kept by initBanner.
     */
    private void onBannerClick(XBanner banner, Object o, View view, int position) {
        if (o instanceof HomeDetailBean.DataBean.CarouselImagesBean) {
            HomeDetailBean.DataBean.CarouselImagesBean carouselImagesBean = (HomeDetailBean.DataBean.CarouselImagesBean) o;
            if ("0".equals(carouselImagesBean.getLinkType())) {
                // 普通商品
                Intent intent = new Intent(getActivity(), CommodityInfoActivity.class);
                intent.putExtra("commodityId", carouselImagesBean.getLinkUrl());
                intent.putExtra("is_home", true);
                startActivity(intent);
                getActivity().finish();
            } else if ("1".equals(carouselImagesBean.getLinkType()) && !TextUtils.isEmpty(carouselImagesBean.getLinkHyper())) {
                //超链接
                WebActivity.go(getActivity(), mDataBean.getCarouselImages().get(position).getLinkHyper(), "轮播图");
                getActivity().finish();
            } else if ("3".equals(carouselImagesBean.getLinkType())) {
                // h5页面
                WebActivity.go(getActivity(), mDataBean.getCarouselImages().get(position).getLinkUrl(), "轮播图");
                getActivity().finish();
            } else if ("4".equals(carouselImagesBean.getLinkType())) {
                // 专场
                if (TextUtils.isEmpty(mDataBean.getCarouselImages().get(position).getLinkUrl())) {
                    showToast("暂无专场");
                    return;
                }
                goSpecialAction(mDataBean.getCarouselImages().get(position).getLinkUrl());
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void getDataSuccess(HomeDetailBean.DataBean dataBean) {
        // Stores the bean before filling views so that handlers fired afterwards see the new data.
        // onHideLoading then ends both the refresh animation and the loading indicator.
        mDataBean = dataBean;
        initDataView(dataBean);
        initDataViewNew(dataBean);
        onHideLoading();
    }

    private void initDataView(HomeDetailBean.DataBean dataBean) {
        // The default search term becomes the search box text, which the search tap later passes
        // on as searchContent.
        mTvSearch.setText(dataBean.getDefautSearch());
        //banner
        initBanner(dataBean.getCarouselImages());
        //推荐商品
        if (dataBean.getRecommendCommodityInfo() != null) {
            dataBean.getRecommendCommodityInfo().size();
            mRecommendCommodityAdapter.update(dataBean.getRecommendCommodityInfo());
        }
        if (dataBean.getRecommendFactoryInfo() != null) {
            dataBean.getRecommendFactoryInfo().size();
            mRecommendFactoryAdapter.update(dataBean.getRecommendFactoryInfo());
            // The non-scrolling list is sized to the item height times the item count; the
            // dimension is truncated to int before multiplying. For example, if dimen_315 resolved
            // to 630.6 px with 3 factories, the height would be 630 × 3 = 1890 px.
            rvRecommendBusiness.getLayoutParams().height = (int) (mContext.getResources().getDimension(R.dimen.dimen_315)) * dataBean.getRecommendFactoryInfo().size();
        }
        // Logs the factory adapter's item count after the update.
        LogUtils.d("folio:recm>" + mRecommendFactoryAdapter.getList().size());
        if (dataBean.getHomePagePosts() != null) {
            mHomeCommunityAdapter.update(dataBean.getHomePagePosts());
        }
    }

    private void initDataViewNew(HomeDetailBean.DataBean dataBean) {
        View.inflate(getActivity(), R.layout.layout_view_flipper, null);
        //公告
        if (dataBean.getNoticeMsg() != null) {
            // Each notice stays for 3000 ms before switching. The three notice icons are passed
            // with the messages. The cast requires the bean's notice list to be an actual
            // ArrayList, or it throws ClassCastException.
            tvCustomVeticle.setTextStillTime(3000);
            tvCustomVeticle.setText(10, 0, Color.parseColor("#ff333333"));
            tvCustomVeticle.setTextList((ArrayList<String>) dataBean.getNoticeMsg(), new ArrayList<>(Arrays.asList(R.drawable.ic_notice1, R.drawable.ic_notice2, R.drawable.ic_notice3)));
            tvCustomVeticle.startAutoScroll();
            // 设置切换动画时间
            tvCustomVeticle.setAnimTime(200);
        }
        // The card is hidden when there is no advertisement or when the image URL is empty.
        if (dataBean.getAdvertisement() == null) {
            cvAdvertising.setVisibility(View.GONE);
        } else {
            // Glide still loads into ivAdvertising when the image URL is empty; the card is simply
            // hidden in that case. Disk caching covers all sources, and the logo shows while
            // loading.
            cvAdvertising.setVisibility(TextUtils.isEmpty(dataBean.getAdvertisement().getAdvertisementImg()) ? View.GONE : View.VISIBLE);
            Glide.with(Objects.requireNonNull(getActivity()))
                    .load(dataBean.getAdvertisement().getAdvertisementImg())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.placeholderOf(R.drawable.logo))
                    .into(ivAdvertising);
        }
        if (dataBean.getRecommendChoosenImages() != null) {
            // Overwrites the title of a shared constant entry, so the server text is what later
            // screens opened with TypePopRecommend.selected receive.
            Constant.TypePopRecommend.selected.setTitle(dataBean.getRecommendChoosenImages().getText());
            tvCl1Title.setText(dataBean.getRecommendChoosenImages().getText());
            tvRecommendIntro.setText(dataBean.getRecommendChoosenImages().getDescribe());
            //新品推荐
            Glide.with(getActivity())
                    .load(dataBean.getRecommendChoosenImages().getHomePageImg())
                    .into(ivNewProductRecommendation);
            if (!TextUtils.isEmpty(dataBean.getRecommendChoosenImages().getBackgroundImg())) {
                // The background is applied through runOnUiThread, which runs the block
                // immediately when already on the main thread and posts it otherwise.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clNewProductRecommendation.setBackground(DrawableUtil.url2Drawable(dataBean.getRecommendChoosenImages().getBackgroundImg()));
                    }
                });
            }
        }
        if (dataBean.getRecommendHotImages() != null) {
            // Same shared-title update for the hot entry used by cl_hot_bank and special code "1".
            Constant.TypePopRecommend.hot.setTitle(dataBean.getRecommendHotImages().getText());
            tvCl3Title.setText(dataBean.getRecommendHotImages().getText());
            tvHotBankIntro.setText(dataBean.getRecommendHotImages().getDescribe());
            //热销
            Glide.with(getActivity())
                    .load(dataBean.getRecommendHotImages().getHomePageImg())
                    .into(ivHotBank);
        }
        if (dataBean.getRecommendFactoryImages() != null) {
            // No constant title is set for the factory tile; its text travels through tvCl2Title
            // instead, read by cl_big_business and special code "4".
            tvCl2Title.setText(dataBean.getRecommendFactoryImages().getText());
            tvBigBusinessIntro.setText(dataBean.getRecommendFactoryImages().getDescribe());
            //大卖场
            Glide.with(getActivity())
                    .load(dataBean.getRecommendFactoryImages().getHomePageImg())
                    .into(ivBigBusiness);
        }
        if (dataBean.getRecommendSeasonImages() != null) {
            // Same shared-title update for the seasonal entry, followed by an optional background
            // taken from the season images.
            Constant.TypePopRecommend.seasonal.setTitle(dataBean.getRecommendSeasonImages().getText());
            tvCl4Title.setText(dataBean.getRecommendSeasonImages().getText());
            tvSpringClothingIntro.setText(dataBean.getRecommendSeasonImages().getDescribe());
            //季节服装
            Glide.with(getActivity())
                    .load(dataBean.getRecommendSeasonImages().getHomePageImg())
                    .into(ivSpringClothing);
            if (!TextUtils.isEmpty(dataBean.getRecommendSeasonImages().getBackgroundImg())) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clSpringClothing.setBackground(DrawableUtil.url2Drawable(dataBean.getRecommendSeasonImages().getBackgroundImg()));
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs only while the fragment is between onResume and onStop.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @OnClick({2131296555, 2131297260, 2131296870, 2131296862, 2131296845, 2131296866, 2131296884, 2131297238,
            2131297239, 2131297078, 2131297130, 2131297254, 2131297134, 2131297225, 2131297037, 2131297236, 2131297038,
            2131297138, 2131297298, 2131296572, 2131296424, 2131296421, 2131296423, 2131296426, 2131297189})
    public void onViewClicked(View view) {
        // onViewClicked: for every bound view, the tap is ignored until data has loaded with both
        // noviceGuide and uGoods present. After that, the host activity is finished before the
        // switch, so ids without a case just close it.
        if (mDataBean == null || mDataBean.getNoviceGuide() == null || mDataBean.getUGoods() == null) {
            return;
        }
        getActivity().finish();
        switch (view.getId()) {
            // 消息
            case R.id.ib_message:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            // 搜索
            case R.id.tv_search:
                Intent intent2 = new Intent(getContext(), SearchActivity.class);
                // Passes the trimmed current search text, normally the default term set on load.
                intent2.putExtra("searchContent", mTvSearch.getText().toString().trim());
                startActivity(intent2);
                break;
            // 推荐厂家更多
            case R.id.tv_more_recommend_business:
                // This and the all-business case both open RecommendFactorActivity; they differ
                // only in the title and the numeric argument passed to navigation.
                startActivity(RecommendFactorActivity.navigation(getContext(), "推荐厂家", 1));
                break;
            case R.id.tv_u_mall:
                // u货商城
                if (mDataBean != null && mDataBean.getUGoods() != null) {
                    WebActivity.go(getActivity(), mDataBean.getUGoods(), "U货商城");
                }
                break;
            // 近日新品
            case R.id.tv_recently_new_product:
                startActivity(RecommendTypeActivity.buildIntent(mContext, "latelyCommodity", "近日新品"));
                break;
            // 推荐商品更多 推荐商品
            case R.id.tv_recommend_commodity:
            case R.id.tv_commodity_more:
                Intent intentRecommend = new Intent(mContext, RecommendCommodityActivity.class);
                intentRecommend.putExtra("title_id", "推荐商品");
                startActivity(intentRecommend);
                break;
            // 新手指南
            case R.id.tv_fresher_adiction:
                if (mDataBean != null && mDataBean.getNoviceGuide() != null) {
                    WebActivity.go(getActivity(), mDataBean.getNoviceGuide(), "新手指南");
                }
                break;
            case R.id.tv_all_business:
                startActivity(RecommendFactorActivity.navigation(getContext(), "全部厂家", 11));
                break;
            case R.id.cl_big_business:
                //进入大卖场厂家详情
                Intent intent = new Intent(getContext(), RecommendFactorNewActivity.class);
                intent.putExtra("title_id", tvCl2Title.getText().toString());
                startActivity(intent);
                break;
            case R.id.cl_new_product_recommendation:
                //进入新品推荐
                startActivity(RecommendTypeActivity.buildIntent(mContext, Constant.TypePopRecommend.selected, true));
                break;
            case R.id.cl_hot_bank:
                //进入热销
                startActivity(RecommendTypeNewActivity.buildIntent(mContext, Constant.TypePopRecommend.hot));
                break;
            case R.id.cl_spring_clothing:
                //季节服装
                startActivity(RecommendTypeActivity.buildIntent(mContext, Constant.TypePopRecommend.seasonal, true));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reissues the initView request for the current user's shop; the refresh animation is
        // ended by onHideLoading on success or by onFail on failure.
        mPresenter.getData(MyApplication.getUserInfo().getShop_id());
    }

    @Override
    public void onFail() {
        // On failure, only the refresh animation stops. mDataBean and the views keep the previous
        // content, and the loading indicator is not hidden here.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onFail(String msg) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onShowLoading() {
        mLoading.show();
    }

    @Override
    public void onHideLoading() {
        // The refresh layout is null-checked before finishing the refresh; the loading view is
        // hidden directly.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
        mLoading.hide();
    }

    @Override
    public void onLogin() {
        // Delegates to the base class login navigation with the flag true.
        goLogin(getActivity(), true);
    }

    public void setmClickClassify(ClickClassify mClickClassify) {
        this.mClickClassify = mClickClassify;
    }

    public ClickClassify getmClickClassify() {
        return mClickClassify;
    }

    /**
     * Single callback for the host to react to the all-categories tap, registered through
     * setmClickClassify.
     */
    public interface ClickClassify {
        void clickClassify();
    }
}
