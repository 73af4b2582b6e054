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

/**
 * Binds the views of OrderPayActivity and sends clicks on the two pay methods, the amount and the
 * pay button to onViewClicked.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View tvUmberView;

  private View tvWechatPayView;

  private View tvZfbPayView;

  private View tvPayView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", UCTitleBar.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'mTvOrderInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_umber, "field 'mTvUmber' and method 'onViewClicked'");
    target.mTvUmber = Utils.castView(view, R.id.tv_umber, "field 'mTvUmber'", TextView.class);
    tvUmberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPriceSign = Utils.findRequiredViewAsType(source, R.id.tv_price_sign, "field 'mTvPriceSign'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "field 'mTvWechatPay' and method 'onViewClicked'");
    target.mTvWechatPay = Utils.castView(view, R.id.tv_wechat_pay, "field 'mTvWechatPay'", TextView.class);
    tvWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb_pay, "field 'mTvZfbPay' and method 'onViewClicked'");
    target.mTvZfbPay = Utils.castView(view, R.id.tv_zfb_pay, "field 'mTvZfbPay'", TextView.class);
    tvZfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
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
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvOrderNo = null;
    target.mTvOrderInfo = null;
    target.mTvUmber = null;
    target.mTvPriceSign = null;
    target.mTvMoney = null;
    target.mTvWechatPay = null;
    target.mTvZfbPay = null;

    tvUmberView.setOnClickListener(null);
    tvUmberView = null;
    tvWechatPayView.setOnClickListener(null);
    tvWechatPayView = null;
    tvZfbPayView.setOnClickListener(null);
    tvZfbPayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
