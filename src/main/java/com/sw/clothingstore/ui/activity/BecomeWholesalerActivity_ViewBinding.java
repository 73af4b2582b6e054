/*
 * Wires BecomeWholesalerActivity to its layout. The constructor finds each view by id under a root
 * view, stores it in the activity's field, and for the six clickable views installs a debouncing
 * listener that forwards to onViewClicked. It keeps its own reference to each clickable view so
 * that unbind can remove the listeners after it has nulled the activity fields. unbind may run
 * only once, and a second call throws.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.wang.avi.AVLoadingIndicatorView;

public class BecomeWholesalerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets it detect a repeated call.
   */
  private BecomeWholesalerActivity target;

  /**
   * This field and the five below it let unbind remove listeners even after the activity fields
   * have been nulled.
   */
  private View viewUploadCertPortrait;

  private View viewUploadCertNational;

  private View viewTerminalShopAddress;

  private View viewUploadLicense;

  private View viewUploadTerminalShop;

  private View viewSure;

  @UiThread
  public BecomeWholesalerActivity_ViewBinding(BecomeWholesalerActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeWholesalerActivity_ViewBinding(final BecomeWholesalerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error if the id is missing from the layout or the view has
    // the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    // Clickable views are found first and then cast, because the same view is both stored in a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_upload_cert_portrait, "field 'mIvUploadCertPortrait' and method 'onViewClicked'");
    target.mIvUploadCertPortrait = Utils.castView(view, R.id.iv_upload_cert_portrait, "field 'mIvUploadCertPortrait'", ImageView.class);
    viewUploadCertPortrait = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_cert_national, "field 'mIvUploadCertNational' and method 'onViewClicked'");
    target.mIvUploadCertNational = Utils.castView(view, R.id.iv_upload_cert_national, "field 'mIvUploadCertNational'", ImageView.class);
    viewUploadCertNational = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtTerminalShopName = Utils.findRequiredViewAsType(source, R.id.et_terminal_shop_name, "field 'mEtTerminalShopName'", EditText.class);
    target.mEtTerminalShopArea = Utils.findRequiredViewAsType(source, R.id.et_terminal_shop_area, "field 'mEtTerminalShopArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_terminal_shop_address, "field 'mTvTerminalShopAddress' and method 'onViewClicked'");
    target.mTvTerminalShopAddress = Utils.castView(view, R.id.tv_terminal_shop_address, "field 'mTvTerminalShopAddress'", TextView.class);
    viewTerminalShopAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.meEtTerminalShopAddress = Utils.findRequiredViewAsType(source, R.id.et_terminal_shop_address, "field 'meEtTerminalShopAddress'", EditText.class);
    target.mEtMainProducts = Utils.findRequiredViewAsType(source, R.id.et_main_products, "field 'mEtMainProducts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_license, "field 'mIvUploadLicense' and method 'onViewClicked'");
    target.mIvUploadLicense = Utils.castView(view, R.id.iv_upload_license, "field 'mIvUploadLicense'", ImageView.class);
    viewUploadLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_terminal_shop, "field 'mIvUploadTerminalShop' and method 'onViewClicked'");
    target.mIvUploadTerminalShop = Utils.castView(view, R.id.iv_upload_terminal_shop, "field 'mIvUploadTerminalShop'", ImageView.class);
    viewUploadTerminalShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'mBtSure' and method 'onViewClicked'");
    target.mBtSure = Utils.castView(view, R.id.bt_sure, "field 'mBtSure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading indicator is bound without a listener because onShowLoading and onHideLoading
    // control it.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BecomeWholesalerActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call fails at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mEtRealName = null;
    target.mEtPhoneNumber = null;
    target.mIvUploadCertPortrait = null;
    target.mIvUploadCertNational = null;
    target.mEtTerminalShopName = null;
    target.mEtTerminalShopArea = null;
    target.mTvTerminalShopAddress = null;
    target.meEtTerminalShopAddress = null;
    target.mEtMainProducts = null;
    target.mIvUploadLicense = null;
    target.mIvUploadTerminalShop = null;
    target.mBtSure = null;
    target.mLoading = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    viewUploadCertPortrait.setOnClickListener(null);
    viewUploadCertPortrait = null;
    viewUploadCertNational.setOnClickListener(null);
    viewUploadCertNational = null;
    viewTerminalShopAddress.setOnClickListener(null);
    viewTerminalShopAddress = null;
    viewUploadLicense.setOnClickListener(null);
    viewUploadLicense = null;
    viewUploadTerminalShop.setOnClickListener(null);
    viewUploadTerminalShop = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
