/*
 * A bottom-anchored popup built like CommentPopupWindow but from the purchase layout, with a text
 * field and a send button. Everything is created in the constructor, which also focuses the field
 * and toggles the soft keyboard, so the popup is ready before show. A watcher copies each edit
 * into text and enables send only when it is non-empty; send hands text to the listener and
 * dismisses. show dims the activity to 0.7 alpha and popupDismiss brings it back to 1, and the
 * caller must call popupDismiss.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.clothingstore.R;

public class CommodityPurchasePopupWindow extends PopupWindow {

    private Activity mActivity;
    private View mView;
    private String hintString;
    /**
     * Typed as CommentPopupWindow's listener, so callers pass that interface, not the one nested
     * in this class.
     */
    private CommentPopupWindow.OnSendListener onSendListener;
    /**
     * Overwritten by the constructor argument, so it may be null until the first edit.
     */
    private String text = "";
    private TextView mTvSend;
    private EditText mEtComment;

    public CommodityPurchasePopupWindow(Activity mActivity, View mView, String hintString, String text, CommentPopupWindow.OnSendListener onSendListener) {
        this.mActivity = mActivity;
        this.mView = mView;
        this.hintString = hintString;
        this.text = text;
        this.onSendListener = onSendListener;

        // Must come after the assignments, since findView reads hintString, text and
        // onSendListener.
        findView();
    }

    private void findView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_purchase_window, null);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Resizing on keyboard display keeps the popup above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(view);
        // Without a background drawable, older Android releases do not dismiss the popup on an
        // outside touch.
        setBackgroundDrawable(new ColorDrawable());

        setOutsideTouchable(true);
        setFocusable(true);

        mTvSend = (TextView) view.findViewById(R.id.tv_send);

        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the latest recorded text; the popup is dismissed even without a listener.
                if (onSendListener != null) {
                    onSendListener.send(text);
                }
                dismiss();
            }
        });

        mEtComment = (EditText) view.findViewById(R.id.et_comment);
        mEtComment.setHint(hintString);

        // Prefilled text enables send at once; the watcher is not attached yet, so setText does
        // not run it.
        if (text != null && text.length()>0) {
            mEtComment.setText(text);
            mTvSend.setEnabled(true);
        }

        mEtComment.addTextChangedListener(new TextWatcher() {
            //内容变化前要执行
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //内容变化时出发
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //内容变化后要执行
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change, so text always matches the field, including an empty
                // string after clearing.
                text = s.toString();
                if (text.length() > 0) {
                    mTvSend.setEnabled(true);
                } else {
                    mTvSend.setEnabled(false);
                }
            }
        });
        mEtComment.requestFocus();

        // toggleSoftInput opens the keyboard if it is hidden and closes it if it is already shown.
        showSoftInput();

        setAnimationStyle(R.style.PopupBottomAnim);
    }

    public String getText() {
        return text;
    }

    /**
     * Hides the keyboard for the window that owns the given view.
     */
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void popupDismiss() {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

    public void show() {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        // For example, 0.7 alpha dims the activity behind the popup until popupDismiss sets 1.
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);

        // Shown at the bottom of the window that holds mView, at full width.
        showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Reports whether any view is active in the input method, not whether the keyboard is on
     * screen.
     */
    public boolean softInputIsActive() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    /**
     * Same shape as CommentPopupWindow.OnSendListener.
     */
    public interface OnSendListener {
        void send(String text);
    }
}
