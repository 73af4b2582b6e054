/*
 * Binds CashWithdrawalActivity's title bar, two option images, amount field and submit view by ID,
 * and sends clicks on the images and the submit view to onViewClicked. unbind may run only once;
 * it nulls the fields and removes those three listeners.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private CashWithdrawalActivity target;

  private View viewIvWechat;
  private View viewIvZfb;
  private View viewTvCashWithdrawal;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // Searches the activity's whole decor view for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    // findRequiredView throws if the ID is missing, and castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    viewIvWechat = view;
    // Debounced, so a rapid repeat tap is dropped before it reaches onViewClicked; the same
    // applies to the other two listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zfb, "field 'mIvZfb' and method 'onViewClicked'");
    target.mIvZfb = Utils.castView(view, R.id.iv_zfb, "field 'mIvZfb'", ImageView.class);
    viewIvZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field gets no click listener; the activity attaches its text watchers in
    // initView.
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_withdrawal, "field 'mTvCashWithdrawal' and method 'onViewClicked'");
    target.mTvCashWithdrawal = Utils.castView(view, R.id.tv_cash_withdrawal, "field 'mTvCashWithdrawal'", TextView.class);
    viewTvCashWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvWechat = null;
    target.mIvZfb = null;
    target.mEtAmount = null;
    target.mTvCashWithdrawal = null;

    // The saved views let the listeners be removed even though the activity fields were nulled
    // above.
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvZfb.setOnClickListener(null);
    viewIvZfb = null;
    viewTvCashWithdrawal.setOnClickListener(null);
    viewTvCashWithdrawal = null;
  }
}
