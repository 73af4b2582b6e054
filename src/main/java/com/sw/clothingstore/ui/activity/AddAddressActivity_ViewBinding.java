/*
 * Connects the address form's views to the fields of an AddAddressActivity and routes its
 * clickable views to the activity's onViewClicked. The constructor looks up each required view by
 * id, casts it to the field's type, stores it on the target and sets debounced click listeners on
 * four views. The binding keeps those four views, and the target, so unbind can later null every
 * bound field and remove the listeners. unbind works once per binding; a second call throws.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private AddAddressActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still remove their
   * listeners after it has nulled those fields.
   */
  private View rlBackView;

  private View tvConfirmView;

  private View tvRegionView;

  private View tvDeleteView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With no root view given, the window's decor view is searched, so every id in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is absent from the layout, so a layout that lacks a
    // required view is caught when the binding is made.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The back, confirm, region and delete views all call the same onViewClicked, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name input is looked up under the id tv_name but cast to EditText, so that id must be an
    // EditText in the layout.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'mTvRegion' and method 'onViewClicked'");
    target.mTvRegion = Utils.castView(view, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mCbSwitch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'mCbSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvRegion = null;
    target.mEtAddress = null;
    target.mCbSwitch = null;
    target.mTvDelete = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the released activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvRegionView.setOnClickListener(null);
    tvRegionView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
