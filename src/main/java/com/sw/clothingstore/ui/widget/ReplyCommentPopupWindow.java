/*
 * A reply box that pops up at the bottom of the screen with one text field, and hands the typed
 * text and a comment ID to a listener when the send label is tapped. The constructor stores the
 * activity, anchor view, hint, starting text, comment ID and listener, then builds the window at
 * once in findView. Building the window inflates the layout, wires the send click, fills the
 * field, tracks edits and asks for the keyboard. The text field is the shared state: the watcher
 * rewrites it on every edit, and both the send click and getText read it. show dims the activity
 * window to 0.7 alpha, and only popupDismiss sets it back to 1, so callers must call popupDismiss
 * after the window closes.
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
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.clothingstore.R;

public class ReplyCommentPopupWindow extends PopupWindow  {
    private Activity mActivity;
    private View mView;
    private String hintString;
    private EditText mEtComment;
    private TextView mTvSend;
    private String text = "";
    private OnSendListener onSendListener;
    private String mCommunityCommentId;//评论的ID

    public interface OnSendListener {
        //发送
        void send(String text,String communityCommentId);
    }

    /**
     * All fields are assigned before findView runs, because findView reads the hint, starting
     * text, comment ID and listener while it builds the view.
     */
    public ReplyCommentPopupWindow(Activity context, View v, String hint, String t, String communityCommentId, OnSendListener listener) {

        mActivity = context;
        mView = v;
        hintString = hint;
        text = t;
        onSendListener = listener;
        mCommunityCommentId = communityCommentId;
        findView();
    }

    /**
     * Returns what the field holds after the latest edit, or the starting text if the user has not
     * typed anything.
     */
    public String getText() {
        return text;
    }

    private void findView() {
        //获取自定义布局文件popup_comment_window.xml的视图
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popup_comment_window, null);
        // 设置弹出窗体的宽高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        // ADJUST_RESIZE lets the popup window shrink when the keyboard opens, so the input row
        // stays above the keyboard.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置弹出窗体的内容视图
        this.setContentView(contentView);
        // 设置背景
        this.setBackgroundDrawable(new ColorDrawable());

        this.setOutsideTouchable(true);

        // Focusable is needed so the EditText can take keyboard input inside the popup.
        this.setFocusable(true);

        mTvSend = (TextView) contentView.findViewById(R.id.tv_send);
        // The current text and the comment ID are passed on first, and then the window closes,
        // whether or not a listener was set.
        mTvSend.setOnClickListener(v -> {
            if (onSendListener != null) {
                onSendListener.send(text,mCommunityCommentId);
            }
            ReplyCommentPopupWindow.this.dismiss();
        });
        mEtComment = (EditText) contentView.findViewById(R.id.et_comment);
        mEtComment.setHint(hintString);
        // Only non-empty starting text is copied into the field and enables send. When the
        // starting text is null or "", send keeps its layout state until the first edit.
        if (text != null) {
            if (text.length() > 0) {
                mEtComment.setText(this.text);
                mTvSend.setEnabled(true);
            }
        }
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copying each edit into text keeps send and getText in step with the field. Send
                // is enabled only while at least one character is present, so clearing the field
                // to "" disables it.
                ReplyCommentPopupWindow.this.text = s.toString();
                if (text.length() > 0) {
                    mTvSend.setEnabled(true);
                } else {
                    mTvSend.setEnabled(false);
                }
            }
        });
        // Focus goes to the field before the keyboard is asked for, so typed input lands in the
        // comment box.
        mEtComment.requestFocus();
        showSoftInput();

        this.setAnimationStyle(R.style.PopupBottomAnim);
    }

    //隐藏键盘
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    //显示键盘
    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard rather than forcing it open, so calling it while the keyboard
        // is already up hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //检测软键盘是否打开
    public boolean softInputIsActive() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The result comes from the input method's isActive(), which reports whether a view is
        // active in the input method.
        return imm.isActive();
    }

    /**
     * This only puts the activity window back to full opacity, undoing show's dimming; it does not
     * close the popup.
     */
    public void popupDismiss() {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
    }

    public void show() {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.7f;
        mActivity.getWindow().setAttributes(params);
        // The popup is anchored to the bottom of the window that holds mView, at full width and
        // with no offsets.
        this.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }
}
