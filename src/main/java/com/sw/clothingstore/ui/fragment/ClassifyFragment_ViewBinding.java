/*
 * Butterknife binding for ClassifyFragment. The constructor assigns ten view fields from the
 * source view and hooks the three tab containers to onViewClicked; unbind clears both the fields
 * and the listeners. Unlike the activity bindings, there is no one-argument constructor, so the
 * caller must supply the source view.
 */
package com.sw.clothingstore.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * The three tab containers are kept only so unbind can detach their click listeners.
   */
  private View viewLlMenWear;

  private View viewLlWomenWear;

  private View viewLlChildrenWear;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type. A layout change that drops any of these ids therefore fails at bind time.
    target.mLlFragmentHome = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home, "field 'mLlFragmentHome'", LinearLayout.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mTvMenWear = Utils.findRequiredViewAsType(source, R.id.tv_men_wear, "field 'mTvMenWear'", TextView.class);
    // The underline views are bound as plain View, so any view type in the layout fits.
    target.mViewMenWear = Utils.findRequiredView(source, R.id.view_men_wear, "field 'mViewMenWear'");
    target.mTvWomenWear = Utils.findRequiredViewAsType(source, R.id.tv_women_wear, "field 'mTvWomenWear'", TextView.class);
    target.mViewWomenWear = Utils.findRequiredView(source, R.id.view_women_wear, "field 'mViewWomenWear'");
    target.mTvChildrenWear = Utils.findRequiredViewAsType(source, R.id.tv_children_wear, "field 'mTvChildrenWear'", TextView.class);
    target.mViewChildrenWear = Utils.findRequiredView(source, R.id.view_children_wear, "field 'mViewChildrenWear'");
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.ll_men_wear, "method 'onViewClicked'");
    viewLlMenWear = view;
    // All three listeners forward the clicked view itself, which onViewClicked uses to tell the
    // tabs apart by id. The debouncing base class ignores further taps until the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_women_wear, "method 'onViewClicked'");
    viewLlWomenWear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_children_wear, "method 'onViewClicked'");
    viewLlChildrenWear = view;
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
    ClassifyFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFragmentHome = null;
    target.mTvClassify = null;
    target.mTvMenWear = null;
    target.mViewMenWear = null;
    target.mTvWomenWear = null;
    target.mViewWomenWear = null;
    target.mTvChildrenWear = null;
    target.mViewChildrenWear = null;
    target.mFrameLayout = null;
    target.mLoading = null;

    // Listeners are removed before the references are dropped, so the tab views no longer call
    // into the fragment.
    viewLlMenWear.setOnClickListener(null);
    viewLlMenWear = null;
    viewLlWomenWear.setOnClickListener(null);
    viewLlWomenWear = null;
    viewLlChildrenWear.setOnClickListener(null);
    viewLlChildrenWear = null;
  }
}
