/*
 * A bottom-anchored popup with a comment field and a send button. The constructor stores its
 * arguments and builds the whole view at once, so the popup is focused and has toggled the soft
 * keyboard before show is called. The field's watcher keeps text in step with the input and
 * enables send only while it is non-empty. Tapping send passes text to the listener and dismisses.
 * show dims the activity window to 0.7 alpha, and popupDismiss restores 1; dismiss does not call
 * it, so the caller has to.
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

public class CommentPopupWindow extends PopupWindow {

    private Activity mActivity;
    private View mView;
    private String hintString;
    private OnSendListener onSendListener;
    /**
     * Starts as the constructor argument, which may be null, and is replaced on every edit.
     */
    private String text = "";
    private TextView mTvSend;
    private EditText mEtComment;

    public CommentPopupWindow(Activity mActivity, View mView, String hintString, String text, OnSendListener onSendListener) {
        this.mActivity = mActivity;
        this.mView = mView;
        this.hintString = hintString;
        this.text = text;
        this.onSendListener = onSendListener;

        // findView reads every field set above, so it must run last.
        findView();
    }

    private void findView() {
        // Inflated without a parent, so the popup's size comes from setWidth and setHeight below,
        // not from the layout root.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_comment_window, null);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(view);
        // A non-null background lets outside touches and back presses dismiss the popup on older
        // Android releases.
        setBackgroundDrawable(new ColorDrawable());

        setOutsideTouchable(true);
        setFocusable(true);

        mTvSend = (TextView) view.findViewById(R.id.tv_send);

        // Sends text as the watcher last recorded it, then dismisses whether or not a listener is
        // set.
        mTvSend.setOnClickListener(view1 -> {
            if (onSendListener != null) {
                onSendListener.send(text);
            }
            dismiss();
        });

        mEtComment = (EditText) view.findViewById(R.id.et_comment);
        mEtComment.setHint(hintString);

        // The watcher is added only after this, so setText here does not trigger it and the button
        // is enabled by hand.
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
                text = s.toString();
                // For example, clearing the field to "" disables send, and typing one character
                // enables it again.
                if (text.length() > 0) {
                    mTvSend.setEnabled(true);
                } else {
                    mTvSend.setEnabled(false);
                }
            }
        });
        // Focus goes to the field first so the keyboard toggled next targets it.
        mEtComment.requestFocus();

        showSoftInput();

        setAnimationStyle(R.style.PopupBottomAnim);
    }

    public String getText() {
        return text;
    }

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
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);

        showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so if it is already open this call closes it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * isActive() with no argument reports whether any view is active in the input method, which
     * differs from the keyboard being visible.
     */
    public boolean softInputIsActive() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    public interface OnSendListener {
        void send(String text);
    }
}
