/*
 * Fills the three @BindView fields of RecommendTypeNewActivity and connects the iv_back_renqi
 * click to onViewClicked; unbind undoes both.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sw.clothingstore.R;

public class RecommendTypeNewActivity_ViewBinding implements Unbinder {
  private RecommendTypeNewActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewIvBackRenqi;

  @UiThread
  public RecommendTypeNewActivity_ViewBinding(RecommendTypeNewActivity target) {
    // The decor view is the root used to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendTypeNewActivity_ViewBinding(final RecommendTypeNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method, if the id is absent or the view has
    // the wrong type.
    target.rcRecommend = Utils.findRequiredViewAsType(source, R.id.rc_recommend, "field 'rcRecommend'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.iVMain = Utils.findRequiredViewAsType(source, R.id.iv_hot_sale_main, "field 'iVMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_renqi, "method 'onViewClicked'");
    viewIvBackRenqi = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTypeNewActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcRecommend = null;
    target.smartRefreshLayout = null;
    target.iVMain = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the anonymous class.
    viewIvBackRenqi.setOnClickListener(null);
    viewIvBackRenqi = null;
  }
}
