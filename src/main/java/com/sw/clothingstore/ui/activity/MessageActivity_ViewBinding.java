/*
 * Looks up MessageActivity's annotated views by id and stores them in its fields. It also wires
 * the three tab labels to onViewClicked through debouncing click listeners. unbind reverses this
 * by nulling the fields and detaching the listeners. Calling it twice throws.
 */
package com.sw.clothingstore.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sw.clothingstore.R;
import com.sw.clothingstore.ui.widget.UCTitleBar;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Tab views are kept here so unbind can detach their click listeners after the activity's fields
   * are cleared.
   */
  private View viewCustomerServiceMessage;

  private View viewCommunityMessage;

  private View viewSystemMessage;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    // A required lookup throws if the id is missing; the message names both the field and the
    // click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_community_message, "field 'mTvCommunityMessage' and method 'onViewClicked'");
    target.mTvCommunityMessage = Utils.castView(view, R.id.tv_community_message, "field 'mTvCommunityMessage'", TextView.class);
    viewCommunityMessage = view;
    // The debouncing listener drops repeat taps that arrive before it resets, so one quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service_message, "field 'mTvCustomerServiceMessage' and method 'onViewClicked'");
    target.mTvCustomerServiceMessage = Utils.castView(view, R.id.tv_customer_service_message, "field 'mTvCustomerServiceMessage'", TextView.class);
    viewCustomerServiceMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_message, "field 'mTvSystemMessage' and method 'onViewClicked'");
    target.mTvSystemMessage = Utils.castView(view, R.id.tv_system_message, "field 'mTvSystemMessage'", TextView.class);
    viewSystemMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager and both layouts are bound only as fields; they get no click handling.
    target.mVpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'mVpMessage'", ViewPager.class);
    target.mLlMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'mLlMessage'", LinearLayout.class);
    target.mLlMessageHolder = Utils.findRequiredViewAsType(source, R.id.ll_message_holder, "field 'mLlMessageHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvCommunityMessage = null;
    target.mTvCustomerServiceMessage = null;
    target.mTvSystemMessage = null;
    target.mVpMessage = null;
    target.mLlMessage = null;
    target.mLlMessageHolder = null;

    // Detaching the listeners stops the tab views from holding the activity through their click
    // callbacks after unbinding.
    viewCommunityMessage.setOnClickListener(null);
    viewCommunityMessage = null;
    viewCustomerServiceMessage.setOnClickListener(null);
    viewCustomerServiceMessage = null;
    viewSystemMessage.setOnClickListener(null);
    viewSystemMessage = null;
  }
}
