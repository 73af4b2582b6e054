/*
 * Looks up PostIssueActivity's required views by id in the given root and assigns them to its
 * fields. It also wires clicks on the confirm view to onViewClicked through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as the
 * root. unbind detaches the click listener and clears every field, and it may run only once.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;
import com.wang.avi.AVLoadingIndicatorView;

public class PostIssueActivity_ViewBinding implements Unbinder {
  private PostIssueActivity target;

  /**
   * Holds the confirm view so unbind can remove its click listener.
   */
  private View view2131297093;

  @UiThread
  public PostIssueActivity_ViewBinding(PostIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostIssueActivity_ViewBinding(final PostIssueActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mEtPostInfo = Utils.findRequiredViewAsType(source, R.id.et_post_info, "field 'mEtPostInfo'", EditText.class);
    target.mRvPostAttach = Utils.findRequiredViewAsType(source, R.id.rv_post_attach, "field 'mRvPostAttach'", RecyclerView.class);
    // One lookup serves both the mTvConfirm field and the click handler, so the view is fetched as
    // a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostIssueActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtPostInfo = null;
    target.mRvPostAttach = null;
    target.mTvConfirm = null;
    target.mLoading = null;

    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
