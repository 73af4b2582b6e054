/*
 * Connects PublicationEvaluationActivity's view fields to views in its layout, and sends clicks on
 * the five stars and the publish button to onViewClicked. The constructor looks up each view by id
 * in the given root and fails if one is missing or has the wrong type. It keeps the six clickable
 * views so that unbind can detach their listeners later. unbind nulls the activity's view fields
 * and removes the listeners, and it can run only once.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class PublicationEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PublicationEvaluationActivity target;

  /**
   * The clickable views, kept only so unbind can detach their listeners.
   */
  private View viewStarOne;
  private View viewStarTow;
  private View viewStarThree;
  private View viewStarFour;
  private View viewStarFive;
  private View viewPublication;

  @UiThread
  public PublicationEvaluationActivity_ViewBinding(PublicationEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicationEvaluationActivity_ViewBinding(final PublicationEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws. The quoted text names the field in that
    // error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mIvCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'mIvCommodity'", ImageView.class);
    target.mTvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'mTvCommodityName'", TextView.class);
    target.mEtEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'mEtEvaluation'", EditText.class);
    target.mRvAttachPic = Utils.findRequiredViewAsType(source, R.id.rv_attach_pic, "field 'mRvAttachPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_star_one, "field 'mIvStarOne' and method 'onViewClicked'");
    target.mIvStarOne = Utils.castView(view, R.id.iv_star_one, "field 'mIvStarOne'", ImageView.class);
    viewStarOne = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_tow, "field 'mIvStarTow' and method 'onViewClicked'");
    target.mIvStarTow = Utils.castView(view, R.id.iv_star_tow, "field 'mIvStarTow'", ImageView.class);
    viewStarTow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_three, "field 'mIvStarThree' and method 'onViewClicked'");
    target.mIvStarThree = Utils.castView(view, R.id.iv_star_three, "field 'mIvStarThree'", ImageView.class);
    viewStarThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_four, "field 'mIvStarFour' and method 'onViewClicked'");
    target.mIvStarFour = Utils.castView(view, R.id.iv_star_four, "field 'mIvStarFour'", ImageView.class);
    viewStarFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_five, "field 'mIvStarFive' and method 'onViewClicked'");
    target.mIvStarFive = Utils.castView(view, R.id.iv_star_five, "field 'mIvStarFive'", ImageView.class);
    viewStarFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publication, "field 'mTvPublication' and method 'onViewClicked'");
    target.mTvPublication = Utils.castView(view, R.id.tv_publication, "field 'mTvPublication'", TextView.class);
    viewPublication = view;
    // The publish button shares the handler, and onViewClicked tells it apart by id.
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
    // The target is read and cleared first, so a second call finds null and throws instead of
    // touching released views.
    PublicationEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvCommodity = null;
    target.mTvCommodityName = null;
    target.mEtEvaluation = null;
    target.mRvAttachPic = null;
    target.mIvStarOne = null;
    target.mIvStarTow = null;
    target.mIvStarThree = null;
    target.mIvStarFour = null;
    target.mIvStarFive = null;
    target.mTvPublication = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reference it.
    viewStarOne.setOnClickListener(null);
    viewStarOne = null;
    viewStarTow.setOnClickListener(null);
    viewStarTow = null;
    viewStarThree.setOnClickListener(null);
    viewStarThree = null;
    viewStarFour.setOnClickListener(null);
    viewStarFour = null;
    viewStarFive.setOnClickListener(null);
    viewStarFive = null;
    viewPublication.setOnClickListener(null);
    viewPublication = null;
  }
}
