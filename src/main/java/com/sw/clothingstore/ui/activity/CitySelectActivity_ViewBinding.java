/*
 * Binds CitySelectActivity's three region lists, the back and confirm containers and the confirm
 * text by id, and connects both containers to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which drops back-to-back repeat clicks. The views may be found under
 * the activity's decor view or under a given root. unbind clears every bound field, removes the
 * two click listeners, and throws if called a second time.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the activity's own
   * fields are set to null.
   */
  private View rlBackView;
  private View rlConfirmView;

  @UiThread public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
    View view;
    // findRequiredView fails when the id is missing, and castView then checks that the view is a
    // RelativeLayout; the description names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRLBack' and method 'onViewClicked'");
    target.mRLBack = Utils.castView(view, R.id.rl_back, "field 'mRLBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'mRlConfirm' and method 'onViewClicked'");
    target.mRlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'mRlConfirm'", RelativeLayout.class);
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    CitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProvince = null;
    target.mRLBack = null;
    target.mTvConfirm = null;
    target.mRlConfirm = null;
    target.mRvCity = null;
    target.mRvArea = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity whose
    // view fields are now null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
  }
}
