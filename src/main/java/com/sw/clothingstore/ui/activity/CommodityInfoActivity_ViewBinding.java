/*
 * Looks up each view of the commodity detail layout by id and stores it in the matching field of a
 * CommodityInfoActivity, then sets those fields back to null on unbind. The one-argument
 * constructor searches the activity's window decor view, while the two-argument constructor
 * accepts any root view. Both must run on the UI thread after the layout has been inflated. Every
 * lookup is required, so a missing id or a view of the wrong class stops construction with an
 * exception naming the field. unbind works once; a second call throws.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sw.clothingstore.R;

public class CommodityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  private CommodityInfoActivity target;

  @UiThread
  public CommodityInfoActivity_ViewBinding(CommodityInfoActivity target) {
    // Delegates with the decor view as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityInfoActivity_ViewBinding(CommodityInfoActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the description string only appears in the error raised when the
    // id is absent or the view is not of the given class.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    target.mTvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'mTvSalesVolume'", TextView.class);
    target.mTvGoodsIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_goods_introduce, "field 'mTvGoodsIntroduce'", TextView.class);
    target.mRvWholesale = Utils.findRequiredViewAsType(source, R.id.rv_wholesale, "field 'mRvWholesale'", RecyclerView.class);
    target.mRlWholesale = Utils.findRequiredViewAsType(source, R.id.rl_wholesale, "field 'mRlWholesale'", RelativeLayout.class);
    target.mTvGoodsIntroduceUser = Utils.findRequiredViewAsType(source, R.id.tv_goods_introduce_user, "field 'mTvGoodsIntroduceUser'", TextView.class);
    target.mTvGoodsPriceUser = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_user, "field 'mTvGoodsPriceUser'", TextView.class);
    target.mTvSalesVolumeUser = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume_user, "field 'mTvSalesVolumeUser'", TextView.class);
    target.mRlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'mRlUser'", RelativeLayout.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mRlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
    target.mRlComments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'mRlComments'", RelativeLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mIvImageText = Utils.findRequiredViewAsType(source, R.id.iv_image_text, "field 'mIvImageText'", ImageView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvPurchaseNow = Utils.findRequiredViewAsType(source, R.id.tv_purchase_now, "field 'mTvPurchaseNow'", TextView.class);
    target.mTvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart'", TextView.class);
    // mTvFactor and mTvCustomerService are fetched as ImageView, so the views under tv_factor and
    // tv_customer_service in the layout have to be ImageView instances.
    target.mTvFactor = Utils.findRequiredViewAsType(source, R.id.tv_factor, "field 'mTvFactor'", ImageView.class);
    target.mTvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'mTvCustomerService'", ImageView.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mRvImageAndTextDetail = Utils.findRequiredViewAsType(source, R.id.rv_image_and_text_detail, "field 'mRvImageAndTextDetail'", RecyclerView.class);
    target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the fields be cleared after this.target is set to
    // null, which is what makes a repeated unbind fail at the check below.
    CommodityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references into the view hierarchy; any use
    // of these fields afterwards sees null.
    target.mSmartRefreshLayout = null;
    target.mIvBack = null;
    target.mBanner = null;
    target.mTvSalesVolume = null;
    target.mTvGoodsIntroduce = null;
    target.mRvWholesale = null;
    target.mRlWholesale = null;
    target.mTvGoodsIntroduceUser = null;
    target.mTvGoodsPriceUser = null;
    target.mTvSalesVolumeUser = null;
    target.mRlUser = null;
    target.mTvCommentNum = null;
    target.mRlComment = null;
    target.mRlComments = null;
    target.mRvComment = null;
    target.mIvImageText = null;
    target.mLlBottom = null;
    target.mTvPurchaseNow = null;
    target.mTvShoppingCart = null;
    target.mTvFactor = null;
    target.mTvCustomerService = null;
    target.mTvSeeMore = null;
    target.mTvInfo = null;
    target.mRvImageAndTextDetail = null;
    target.mRlInfo = null;
  }
}
