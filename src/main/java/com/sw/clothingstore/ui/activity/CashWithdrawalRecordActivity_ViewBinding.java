/*
 * Binds CashWithdrawalRecordActivity's title bar, record list and refresh layout to the views with
 * matching ids, found either under the activity's decor view or under a given root, and sets those
 * fields back to null in unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, and the quoted field name identifies it in the error.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class CashWithdrawalRecordActivity_ViewBinding implements Unbinder {
  private CashWithdrawalRecordActivity target;

  @UiThread public CashWithdrawalRecordActivity_ViewBinding(CashWithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalRecordActivity_ViewBinding(CashWithdrawalRecordActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override @CallSuper public void unbind() {
    CashWithdrawalRecordActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvRecord = null;
    target.mSmartRefreshLayout = null;
  }
}
