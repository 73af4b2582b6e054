/*
 * Binds ShopFinanceActivity's views by id and routes clicks on the two withdrawal text views to
 * its onViewClicked. The constructor fills the activity's fields from the given root view and
 * keeps the two clickable views so that unbind can detach their listeners. unbind then clears
 * every field and may only be called once.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class ShopFinanceActivity_ViewBinding implements Unbinder {
  private ShopFinanceActivity target;

  private View viewCashWithdrawal;
  private View viewCashWithdrawalRecord;

  @UiThread
  public ShopFinanceActivity_ViewBinding(ShopFinanceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFinanceActivity_ViewBinding(final ShopFinanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'mTvExpenditure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_withdrawal, "field 'mTvCashWithdrawal' and method 'onViewClicked'");
    target.mTvCashWithdrawal = Utils.castView(view, R.id.tv_cash_withdrawal, "field 'mTvCashWithdrawal'", TextView.class);
    viewCashWithdrawal = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first one, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_withdrawal_record, "field 'mTvCashWithdrawalRecord' and method 'onViewClicked'");
    target.mTvCashWithdrawalRecord = Utils.castView(view, R.id.tv_cash_withdrawal_record, "field 'mTvCashWithdrawalRecord'", TextView.class);
    viewCashWithdrawalRecord = view;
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
    ShopFinanceActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind fails loudly instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvIncome = null;
    target.mTvExpenditure = null;
    target.mTvCashWithdrawal = null;
    target.mTvCashWithdrawalRecord = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it.
    viewCashWithdrawal.setOnClickListener(null);
    viewCashWithdrawal = null;
    viewCashWithdrawalRecord.setOnClickListener(null);
    viewCashWithdrawalRecord = null;
  }
}
