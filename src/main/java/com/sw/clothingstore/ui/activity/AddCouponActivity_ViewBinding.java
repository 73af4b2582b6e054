/*
 * Connects the coupon form's views to the fields of an AddCouponActivity. The two type icons and
 * the two date rows get debounced click listeners that call onViewClicked. The other views,
 * confirm among them, are only assigned to fields. The four clickable views are also kept here so
 * unbind can remove their listeners after it nulls the target's fields; a second unbind throws.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class AddCouponActivity_ViewBinding implements Unbinder {
  private AddCouponActivity target;

  /**
   * Only the views that got click listeners are kept, because unbind must reach them to remove
   * those listeners.
   */
  private View ivSelectUnlimitedView;

  private View ivSelectLimitedView;

  private View rlStartDateView;

  private View rlEndDateView;

  @UiThread
  public AddCouponActivity_ViewBinding(AddCouponActivity target) {
    // Binds against the window's decor view when no root is given, so ids anywhere in the
    // activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id fails with a message
    // saying what needed that view.
    view = Utils.findRequiredView(source, R.id.iv_select_unlimited, "field 'mIvSelectUnlimited' and method 'onViewClicked'");
    target.mIvSelectUnlimited = Utils.castView(view, R.id.iv_select_unlimited, "field 'mIvSelectUnlimited'", ImageView.class);
    ivSelectUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_limited, "field 'mIvSelectLimited' and method 'onViewClicked'");
    target.mIvSelectLimited = Utils.castView(view, R.id.iv_select_limited, "field 'mIvSelectLimited'", ImageView.class);
    ivSelectLimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAmountLimit = Utils.findRequiredViewAsType(source, R.id.et_amount_limit, "field 'mEtAmountLimit'", EditText.class);
    target.mEtAmountAchieve = Utils.findRequiredViewAsType(source, R.id.et_amount_achieve, "field 'mEtAmountAchieve'", EditText.class);
    // tv_confirm gets a field but no listener here; AddCouponActivity.initView gives it the
    // guarded listener.
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    view = Utils.findRequiredView(source, R.id.rl_start_date, "field 'mRlStartDate' and method 'onViewClicked'");
    target.mRlStartDate = Utils.castView(view, R.id.rl_start_date, "field 'mRlStartDate'", RelativeLayout.class);
    rlStartDateView = view;
    // Both date rows share onViewClicked, which sends 0 or 1 to the presenter's selectDate
    // depending on the row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_date, "field 'mRlEndDate' and method 'onViewClicked'");
    target.mRlEndDate = Utils.castView(view, R.id.rl_end_date, "field 'mRlEndDate'", RelativeLayout.class);
    rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCouponActivity target = this.target;
    // The target is checked and cleared first, so a repeated unbind fails before it touches any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelectUnlimited = null;
    target.mEtAmount = null;
    target.mIvSelectLimited = null;
    target.mEtAmountLimit = null;
    target.mEtAmountAchieve = null;
    target.mTvConfirm = null;
    target.mTitleBar = null;
    target.mRlStartDate = null;
    target.mTvStartDate = null;
    target.mRlEndDate = null;
    target.mTvEndDate = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the released activity.
    ivSelectUnlimitedView.setOnClickListener(null);
    ivSelectUnlimitedView = null;
    ivSelectLimitedView.setOnClickListener(null);
    ivSelectLimitedView = null;
    rlStartDateView.setOnClickListener(null);
    rlStartDateView = null;
    rlEndDateView.setOnClickListener(null);
    rlEndDateView = null;
  }
}
