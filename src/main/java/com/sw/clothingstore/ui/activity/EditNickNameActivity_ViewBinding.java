/*
 * Binds the title bar, input field and delete icon of an EditNickNameActivity and routes clicks on
 * the delete icon to its onViewClicked; unbind clears the fields and detaches that click listener.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  /**
   * Kept so unbind can remove the click listener, since the activity's mIvDelete field is set to
   * null there.
   */
  private View ivDeleteView;

  @UiThread
  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // The view is fetched untyped first because it serves both the field and the click handler;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mIvDelete = null;
    target.mTitleBar = null;

    // Detaching the listener releases the anonymous class, which holds the final target reference
    // to the activity.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
