/*
 * Connects a home screen layout to a HomeFragment. The constructor finds each view by resource id
 * inside the given root and stores it in the matching fragment field. It also attaches a debounced
 * click listener to the clickable views, and every one of these listeners forwards to the
 * fragment's single onViewClicked handler. The clickable views are also kept in this object's own
 * fields, which is the only state the constructor and unbind share. unbind must run once, after
 * construction, to null the fragment's view fields and detach every listener; a second call
 * throws.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.FrameLayoutRadius;
import com.sw.clothingstore.ui.widget.TextViewVerticle;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Implements Unbinder so the owning fragment can release its view references through one unbind
 * call. This matters when the fragment outlives its view hierarchy.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is non-null from construction until the first unbind
   * and null afterwards. That null value is how unbind detects a repeated call.
   */
  private HomeFragment target;

  /**
   * Each of the View fields below holds a view that received a click listener. unbind uses them to
   * detach that listener later. Views that are only assigned to the fragment and never clicked
   * have no field here.
   */
  private View tvSearchView;

  private View tvCommodityMoreView;

  private View tvFactoryMoreView;

  private View tvResourceBusinessView;

  private View tvFineGoodsView;

  private View tvQualityAssuranceView;

  private View tvAllBusinessView;

  private View tvRecentlyNewProductView;

  private View tvAllClassifyView;

  private View tvFresherAdictionView;

  private View tvUMallView;

  private View ivAdvertisingView;

  private View clNewProductRecommendationView;

  private View clBigBusinessView;

  private View clHotBankView;

  private View clSpringClothingView;

  private View tvMoreRecommendBusinessView;

  /**
   * From here on, several fields hold views with a click handler but no matching fragment field.
   * This object is the only holder that lets unbind reach them.
   */
  private View ibMessageView;

  private View rlPopularityView;

  private View rlHotView;

  private View rlChoiceView;

  private View rlNewView;

  private View rlWholesaleView;

  private View tvRecommendCommodityView;

  private View tvRecommendFactoryView;

  /**
   * Must run on the main thread because it sets click listeners and reads the view tree. source is
   * the root to search: every id below is looked up within it, not within the whole window.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view. It carries the view from the lookup,
    // through the cast, into the listener registration.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class. The quoted text names the field in that error message. Because every lookup
    // here is required, a layout that drops any of these ids fails as soon as binding starts.
    target.llFragmentHome = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home, "field 'llFragmentHome'", LinearLayout.class);
    // For views that are both stored and clickable, the untyped lookup comes first. The same View
    // object can then serve both the typed fragment field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the field name in the message
    // if it is some other type.
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    // Kept here only so unbind can remove the listener. The fragment's own mTvSearch field is
    // cleared separately.
    tvSearchView = view;
    // The debouncing listener drops a repeat click that arrives before its re-enable, posted to
    // the main thread, has run. This stops double taps from triggering the handler twice. All
    // listeners forward the clicked view itself, so onViewClicked must tell the sources apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Refresh container, banner, lists, icons and loading indicator are bound with no listener.
    // Any reaction to them must be set up by the fragment after binding.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
    target.mRvClothingType = Utils.findRequiredViewAsType(source, R.id.rv_clothing_type, "field 'mRvClothingType'", RecyclerView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mRvFactory = Utils.findRequiredViewAsType(source, R.id.rv_factory, "field 'mRvFactory'", RecyclerView.class);
    target.mIvPopularity = Utils.findRequiredViewAsType(source, R.id.iv_popularity, "field 'mIvPopularity'", ImageView.class);
    target.mIvRecommendHot = Utils.findRequiredViewAsType(source, R.id.iv_recommend_hot, "field 'mIvRecommendHot'", ImageView.class);
    target.mIvChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'mIvChoice'", ImageView.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
    target.mIvWholesale = Utils.findRequiredViewAsType(source, R.id.iv_wholesale, "field 'mIvWholesale'", ImageView.class);
    // mLoading is the last non-clickable view in this group. The "more" links that follow resume
    // the find, cast, remember and listen pattern.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    // The "more" links for commodities and factories use the same shared handler as the search
    // field. A click on either reaches onViewClicked with its own view.
    view = Utils.findRequiredView(source, R.id.tv_commodity_more, "field 'mTvCommodityMore' and method 'onViewClicked'");
    target.mTvCommodityMore = Utils.castView(view, R.id.tv_commodity_more, "field 'mTvCommodityMore'", TextView.class);
    tvCommodityMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_more, "field 'mTvFactoryMore' and method 'onViewClicked'");
    target.mTvFactoryMore = Utils.castView(view, R.id.tv_factory_more, "field 'mTvFactoryMore'", TextView.class);
    tvFactoryMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The row of text shortcuts bound from here through tv_u_mall follows the same pattern. Each
    // shortcut is stored in its fragment field, remembered here, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_resource_business, "field 'tvResourceBusiness' and method 'onViewClicked'");
    target.tvResourceBusiness = Utils.castView(view, R.id.tv_resource_business, "field 'tvResourceBusiness'", TextView.class);
    tvResourceBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fine_goods, "field 'tvFineGoods' and method 'onViewClicked'");
    target.tvFineGoods = Utils.castView(view, R.id.tv_fine_goods, "field 'tvFineGoods'", TextView.class);
    tvFineGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality_assurance, "field 'tvQualityAssurance' and method 'onViewClicked'");
    target.tvQualityAssurance = Utils.castView(view, R.id.tv_quality_assurance, "field 'tvQualityAssurance'", TextView.class);
    tvQualityAssuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_business, "field 'tvAllBusiness' and method 'onViewClicked'");
    target.tvAllBusiness = Utils.castView(view, R.id.tv_all_business, "field 'tvAllBusiness'", TextView.class);
    tvAllBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recently_new_product, "field 'tvRecentlyNewProduct' and method 'onViewClicked'");
    target.tvRecentlyNewProduct = Utils.castView(view, R.id.tv_recently_new_product, "field 'tvRecentlyNewProduct'", TextView.class);
    tvRecentlyNewProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_classify, "field 'tvAllClassify' and method 'onViewClicked'");
    target.tvAllClassify = Utils.castView(view, R.id.tv_all_classify, "field 'tvAllClassify'", TextView.class);
    tvAllClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fresher_adiction, "field 'tvFresherAdiction' and method 'onViewClicked'");
    target.tvFresherAdiction = Utils.castView(view, R.id.tv_fresher_adiction, "field 'tvFresherAdiction'", TextView.class);
    tvFresherAdictionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_u_mall, "field 'tvUMall' and method 'onViewClicked'");
    target.tvUMall = Utils.castView(view, R.id.tv_u_mall, "field 'tvUMall'", TextView.class);
    tvUMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The advertising image is clickable and cast to ImageView. The card that wraps it is bound
    // just after, without a listener, so only taps on the image itself are handled here.
    view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'ivAdvertising' and method 'onViewClicked'");
    target.ivAdvertising = Utils.castView(view, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    ivAdvertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id cv_advertise differs in spelling from the field cvAdvertising. If the layout id is
    // renamed, this lookup must be changed to match or binding throws.
    target.cvAdvertising = Utils.findRequiredViewAsType(source, R.id.cv_advertise, "field 'cvAdvertising'", CardView.class);
    // Each of the four recommendation panels follows the same order: title, intro text, image,
    // then the clickable container. Only the container gets a listener, so a tap on its title,
    // intro or image is handled through the container's listener.
    target.tvCl1Title = Utils.findRequiredViewAsType(source, R.id.tv_cl1_title, "field 'tvCl1Title'", TextView.class);
    target.tvRecommendIntro = Utils.findRequiredViewAsType(source, R.id.tv_recommend_intro, "field 'tvRecommendIntro'", TextView.class);
    target.ivNewProductRecommendation = Utils.findRequiredViewAsType(source, R.id.iv_new_product_recommendation, "field 'ivNewProductRecommendation'", ImageView.class);
    // The whole ConstraintLayout panel is the click target. It is cast to ConstraintLayout, so
    // changing the root view type of this panel in the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.cl_new_product_recommendation, "field 'clNewProductRecommendation' and method 'onViewClicked'");
    target.clNewProductRecommendation = Utils.castView(view, R.id.cl_new_product_recommendation, "field 'clNewProductRecommendation'", ConstraintLayout.class);
    clNewProductRecommendationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCl2Title = Utils.findRequiredViewAsType(source, R.id.tv_cl2_title, "field 'tvCl2Title'", TextView.class);
    target.tvBigBusinessIntro = Utils.findRequiredViewAsType(source, R.id.tv_big_business_intro, "field 'tvBigBusinessIntro'", TextView.class);
    target.ivBigBusiness = Utils.findRequiredViewAsType(source, R.id.iv_big_business, "field 'ivBigBusiness'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_big_business, "field 'clBigBusiness' and method 'onViewClicked'");
    target.clBigBusiness = Utils.castView(view, R.id.cl_big_business, "field 'clBigBusiness'", ConstraintLayout.class);
    clBigBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCl3Title = Utils.findRequiredViewAsType(source, R.id.tv_cl3_title, "field 'tvCl3Title'", TextView.class);
    target.tvHotBankIntro = Utils.findRequiredViewAsType(source, R.id.tv_hot_bank_intro, "field 'tvHotBankIntro'", TextView.class);
    target.ivHotBank = Utils.findRequiredViewAsType(source, R.id.iv_hot_bank, "field 'ivHotBank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_hot_bank, "field 'clHotBank' and method 'onViewClicked'");
    target.clHotBank = Utils.castView(view, R.id.cl_hot_bank, "field 'clHotBank'", ConstraintLayout.class);
    clHotBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCl4Title = Utils.findRequiredViewAsType(source, R.id.tv_cl4_title, "field 'tvCl4Title'", TextView.class);
    target.tvSpringClothingIntro = Utils.findRequiredViewAsType(source, R.id.tv_spring_clothing_intro, "field 'tvSpringClothingIntro'", TextView.class);
    target.ivSpringClothing = Utils.findRequiredViewAsType(source, R.id.iv_spring_clothing, "field 'ivSpringClothing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_spring_clothing, "field 'clSpringClothing' and method 'onViewClicked'");
    target.clSpringClothing = Utils.castView(view, R.id.cl_spring_clothing, "field 'clSpringClothing'", ConstraintLayout.class);
    clSpringClothingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Link to more recommended businesses. It is the last view that is both stored in the fragment
    // and clickable.
    view = Utils.findRequiredView(source, R.id.tv_more_recommend_business, "field 'tvMoreRecommendBusiness' and method 'onViewClicked'");
    target.tvMoreRecommendBusiness = Utils.castView(view, R.id.tv_more_recommend_business, "field 'tvMoreRecommendBusiness'", TextView.class);
    tvMoreRecommendBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two lists below are bound as plain RecyclerViews with no listener. Item clicks, if any,
    // must come from their adapters.
    target.rvRecommendBusiness = Utils.findRequiredViewAsType(source, R.id.rv_recommend_business, "field 'rvRecommendBusiness'", RecyclerView.class);
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RecyclerView.class);
    // Field name and id differ here as well (tv_new_notice). The cast requires the custom
    // TextViewVerticle class, so a plain TextView in the layout would fail.
    target.tvCustomVeticle = Utils.findRequiredViewAsType(source, R.id.tv_new_notice, "field 'tvCustomVeticle'", TextViewVerticle.class);
    // The id fram_raidus must match the layout exactly as spelled. The view must be a
    // FrameLayoutRadius.
    target.frameLayoutRadius = Utils.findRequiredViewAsType(source, R.id.fram_raidus, "field 'frameLayoutRadius'", FrameLayoutRadius.class);
    // From here to the end, the views are found only to receive a click listener. The description
    // names only the method, and none of these views is written into the fragment. Code that needs
    // them must find them itself.
    view = Utils.findRequiredView(source, R.id.ib_message, "method 'onViewClicked'");
    ibMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The five rl_ entries are handled the same way. A click arrives at onViewClicked, which must
    // distinguish them by id.
    view = Utils.findRequiredView(source, R.id.rl_popularity, "method 'onViewClicked'");
    rlPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot, "method 'onViewClicked'");
    rlHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choice, "method 'onViewClicked'");
    rlChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new, "method 'onViewClicked'");
    rlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wholesale, "method 'onViewClicked'");
    rlWholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Recommendation tab texts for commodity and factory are also click-only and get no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tv_recommend_commodity, "method 'onViewClicked'");
    tvRecommendCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_factory, "method 'onViewClicked'");
    tvRecommendFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read the target into a local before clearing the field. The rest of the method can then
    // still write to the fragment after this object no longer refers to it.
    HomeFragment target = this.target;
    // A second unbind, or one after a failed partial bind, finds target null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call to unbind is rejected by the check above.
    this.target = null;

    // Nulls every view field that the constructor set on the fragment. The views can then be
    // collected even while the fragment instance stays alive.
    target.llFragmentHome = null;
    target.mTvSearch = null;
    target.mSmartRefreshLayout = null;
    target.mBanner = null;
    target.mRvClothingType = null;
    target.mRvRecommend = null;
    target.mRvFactory = null;
    target.mIvPopularity = null;
    target.mIvRecommendHot = null;
    target.mIvChoice = null;
    target.mIvNew = null;
    target.mIvWholesale = null;
    target.mLoading = null;
    target.mTvCommodityMore = null;
    target.mTvFactoryMore = null;
    target.tvResourceBusiness = null;
    target.tvFineGoods = null;
    target.tvQualityAssurance = null;
    target.tvAllBusiness = null;
    target.tvRecentlyNewProduct = null;
    target.tvAllClassify = null;
    target.tvFresherAdiction = null;
    target.tvUMall = null;
    target.ivAdvertising = null;
    target.cvAdvertising = null;
    target.tvCl1Title = null;
    target.tvRecommendIntro = null;
    target.ivNewProductRecommendation = null;
    target.clNewProductRecommendation = null;
    target.tvCl2Title = null;
    target.tvBigBusinessIntro = null;
    target.ivBigBusiness = null;
    target.clBigBusiness = null;
    target.tvCl3Title = null;
    target.tvHotBankIntro = null;
    target.ivHotBank = null;
    target.clHotBank = null;
    target.tvCl4Title = null;
    target.tvSpringClothingIntro = null;
    target.ivSpringClothing = null;
    target.clSpringClothing = null;
    target.tvMoreRecommendBusiness = null;
    target.rvRecommendBusiness = null;
    target.rvCommunity = null;
    target.tvCustomVeticle = null;
    target.frameLayoutRadius = null;

    // Each listener's anonymous class captured the fragment as target. Removing the listener
    // breaks the reference from view to fragment, which nulling the fragment's fields alone does
    // not do. The local field is then nulled too.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCommodityMoreView.setOnClickListener(null);
    tvCommodityMoreView = null;
    tvFactoryMoreView.setOnClickListener(null);
    tvFactoryMoreView = null;
    tvResourceBusinessView.setOnClickListener(null);
    tvResourceBusinessView = null;
    tvFineGoodsView.setOnClickListener(null);
    tvFineGoodsView = null;
    tvQualityAssuranceView.setOnClickListener(null);
    tvQualityAssuranceView = null;
    tvAllBusinessView.setOnClickListener(null);
    tvAllBusinessView = null;
    tvRecentlyNewProductView.setOnClickListener(null);
    tvRecentlyNewProductView = null;
    tvAllClassifyView.setOnClickListener(null);
    tvAllClassifyView = null;
    tvFresherAdictionView.setOnClickListener(null);
    tvFresherAdictionView = null;
    tvUMallView.setOnClickListener(null);
    tvUMallView = null;
    ivAdvertisingView.setOnClickListener(null);
    ivAdvertisingView = null;
    clNewProductRecommendationView.setOnClickListener(null);
    clNewProductRecommendationView = null;
    clBigBusinessView.setOnClickListener(null);
    clBigBusinessView = null;
    clHotBankView.setOnClickListener(null);
    clHotBankView = null;
    clSpringClothingView.setOnClickListener(null);
    clSpringClothingView = null;
    tvMoreRecommendBusinessView.setOnClickListener(null);
    tvMoreRecommendBusinessView = null;
    // The click-only views are detached through these stored fields, since the fragment never had
    // a reference to them.
    ibMessageView.setOnClickListener(null);
    ibMessageView = null;
    rlPopularityView.setOnClickListener(null);
    rlPopularityView = null;
    rlHotView.setOnClickListener(null);
    rlHotView = null;
    rlChoiceView.setOnClickListener(null);
    rlChoiceView = null;
    rlNewView.setOnClickListener(null);
    rlNewView = null;
    rlWholesaleView.setOnClickListener(null);
    rlWholesaleView = null;
    tvRecommendCommodityView.setOnClickListener(null);
    tvRecommendCommodityView = null;
    // After this final pair, every view the constructor registered has had its listener removed
    // and its reference dropped. Nothing in this object still points at the view tree.
    tvRecommendFactoryView.setOnClickListener(null);
    tvRecommendFactoryView = null;
  }
}
