/*
 * Shows a centered popup with a title, two text inputs and cancel/confirm buttons, dimming the
 * host activity while it is open. The constructor inflates the layout and binds views with
 * ButterKnife, and the fluent setters set texts and callbacks before show. The activity is held
 * through a WeakReference, and show and dismiss both set its window alpha. onViewClicked routes
 * taps: confirm runs its callback and then closes, cancel runs its callback only, and a tap on the
 * content frame closes the popup.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sw.clothingstore.R;

import java.lang.ref.WeakReference;

public class InputPayInfoPopupWindow extends PopupWindow {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_account)
    EditText mTvAccount;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.view4)
    View mView4;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.view5)
    View mView5;

    private OnItemClick confirmClick;
    private OnItemClick cancelClick;
    private Unbinder mBind;
    private WeakReference<Activity> mRfActivity;

    public InputPayInfoPopupWindow(Activity activity) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_dialog_logistics, null);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(inflate);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Binding must come after setContentView's view is inflated, because the annotated fields
        // are filled from it.
        mBind = ButterKnife.bind(this, inflate);
        // show and dismiss dereference get() directly, so the activity must still be alive when
        // they run.
        mRfActivity = new WeakReference(activity);
    }


    public interface OnItemClick {
        /**
         * The callback receives the popup itself, so it can read the inputs with getText and close
         * the popup.
         */
        void onClick(PopupWindow view, View item);
    }

    public InputPayInfoPopupWindow setConfirmClick(OnItemClick confirmClick) {
        this.confirmClick = confirmClick;
        return this;
    }

    public InputPayInfoPopupWindow setCancelClick(OnItemClick cancelClick) {
        this.cancelClick = cancelClick;
        return this;
    }



    public InputPayInfoPopupWindow setConfirmText(String confirmText) {
        mTvConfirm.setText(confirmText);
        return this;
    }

    public InputPayInfoPopupWindow setCancelText(String cancelText) {
        mTvCancel.setText(cancelText);
        return this;
    }

    /**
     * This works for the inputs as well, since EditText is a TextView; the id must exist in the
     * inflated layout.
     */
    public InputPayInfoPopupWindow setText(int view, String content) {
        TextView mTextView = getContentView().findViewById(view);
        mTextView.setText(content);
        return this;
    }

    public String getText(int view) {
        TextView mTextView = getContentView().findViewById(view);
        return mTextView.getText().toString();
    }

    public InputPayInfoPopupWindow setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * Unbinding clears the bound view fields, so the text setters must not be used afterwards.
     */
    public void onDestroy() {
        mBind.unbind();
    }

    public void show() {
        WindowManager.LayoutParams params = mRfActivity.get().getWindow().getAttributes();
        params.alpha = 0.7f;
        mRfActivity.get().getWindow().setAttributes(params);
        this.showAtLocation(mRfActivity.get().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        // The dim is undone before the window closes, including when the popup is closed by an
        // outside touch or back.
        WindowManager.LayoutParams params = mRfActivity.get().getWindow().getAttributes();
        params.alpha = 1f;
        mRfActivity.get().getWindow().setAttributes(params);
        super.dismiss();
    }

    @OnClick({R.id.fl_content, R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_content:
                // This breaks out of the switch, so a tap on the content frame reaches dismiss
                // below.
                break;
            case R.id.tv_cancel:
                // cancel leaves dismissing to the callback
                if (cancelClick != null) {
                    cancelClick.onClick(this, view);
                }
                return;
            case R.id.tv_confirm:
                if (confirmClick != null) {
                    // The callback runs while the popup is still showing, so it can still read the
                    // entered text before dismiss runs.
                    confirmClick.onClick(this, view);
                }
                break;
            default:
                return;
        }
        dismiss();
    }
}
