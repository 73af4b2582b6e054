/*
 * Shows a centered confirm/cancel popup over an activity, dimming the activity window to 0.7 alpha
 * while it is shown and restoring full opacity in dismiss. The constructor binds the views through
 * ButterKnife, and the chained setters then fill in the title, tip and button texts and the two
 * click callbacks. Clicks on the content frame, cancel and confirm all reach onViewClicked, which
 * runs the matching callback and decides whether to dismiss. The owner calls onDestroy to release
 * the bindings.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sw.clothingstore.R;

import java.lang.ref.WeakReference;

public class ConfirmTipPopupWindow extends PopupWindow {
    private Unbinder mBind;

    /**
     * Held weakly so the popup doesn't keep the activity alive; show and dismiss reach the
     * activity window through it.
     */
    private WeakReference<Activity> mRfActivity;

    /**
     * 确定点击
     */
    private OnItemClick confirmClick;
    /**
     * 取消点击
     */
    private OnItemClick cancelClick;

    public ConfirmTipPopupWindow(Activity activity) {
        View mContentView = LayoutInflater.from(activity)
                .inflate(R.layout.popup_dialog_tips, null);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(mContentView);
        setBackgroundDrawable(new ColorDrawable());

        // With outside touch and focus on, a tap outside the popup or the back key closes it, and
        // both paths go through the overridden dismiss, which restores the window alpha.
        setOutsideTouchable(true);
        setFocusable(true);

        // Binding has to follow setContentView on the inflated view, because the setters below
        // write to the bound fields.
        mBind = ButterKnife.bind(this, mContentView);

        this.mRfActivity = new WeakReference<>(activity);
    }

    @Override
    public void dismiss() {
        // 设置背景为不透明
        WindowManager.LayoutParams lp = mRfActivity.get().getWindow().getAttributes();
        lp.alpha = 1.0f;
        mRfActivity.get().getWindow().setAttributes(lp);

        super.dismiss();
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Clears the bound views and listeners, so the setters must not be called afterwards; a second
     * call throws because the binding is already cleared.
     */
    public void onDestroy() {
        mBind.unbind();
    }

    @OnClick({R.id.fl_content, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // A tap on the content frame only dismisses the popup, and confirm runs its callback and
        // then dismisses.
        switch (view.getId()) {
            case R.id.fl_content:
                break;
            // Returns before dismiss, so the popup stays open unless the cancel callback closes it
            // through the popupWindow it receives.
            case R.id.tv_cancel:
                if (cancelClick != null)
                    cancelClick.onClick(this, view);
                return;
            case R.id.tv_confirm:
                if (confirmClick != null)
                    confirmClick.onClick(this, view);
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * 设置确定按钮文本
     *
     * @param confirmTitle
     * @return
     */
    public ConfirmTipPopupWindow setConfirmText(String confirmTitle) {
        mTvConfirm.setText(confirmTitle);
        return this;
    }


    /**
     * 设置取消按钮文本
     *
     * @param cancelTitle
     * @return
     */
    public ConfirmTipPopupWindow setCancelText(String cancelTitle) {
        mTvCancel.setText(cancelTitle);
        return this;
    }

    /**
     * 设置确定按钮事件监听
     *
     * @param confirmClick
     * @return
     */
    public ConfirmTipPopupWindow setConfirmClick(OnItemClick confirmClick) {
        this.confirmClick = confirmClick;
        return this;
    }

    /**
     * 设置取消按钮事件监听
     *
     * @param cancelClick
     * @return
     */
    public ConfirmTipPopupWindow setCancelClick(OnItemClick cancelClick) {
        this.cancelClick = cancelClick;
        return this;
    }

    /**
     * 设置标题文本
     *
     * @param title
     * @return
     */
    public ConfirmTipPopupWindow setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public ConfirmTipPopupWindow setTip(String tip) {
        mTvTip.setText(tip);
        return this;
    }

    public void show() {
        // 设置背景透明
        WindowManager.LayoutParams lp = mRfActivity.get().getWindow().getAttributes();
        lp.alpha = 0.7f;
        mRfActivity.get().getWindow().setAttributes(lp);

        // 设置in的位置
        showAtLocation(mRfActivity.get().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface OnItemClick {
        void onClick(PopupWindow popupWindow, View view);
    }
}
