/*
 * Builds a bottom chooser popup in code and dims its host activity while it shows. The constructor
 * lays out a white column of three rows split by two separators, and makes the cancel row close
 * the popup. Callers add their own handlers to the first two rows, then call show, which dims the
 * activity window and places the popup at the bottom of the window holding the given view. Every
 * close, whether by cancel, an outside touch or the back key, runs popupDismiss to set the alpha
 * back to 1.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.utils.DisplayUtil;

/**
 * Bottom chooser with two choices, "拍照" (text 1) and "从相册选择" (text 2), and a cancel row. It
 * dims the activity to 0.7 while shown; popupDismiss restores it.
 */
public class CommonPopupWindow extends PopupWindow {

    private Activity mActivity;
    private View mView;
    private TextView mText1;
    private TextView mText2;

    /**
     * The view serves only as the anchor for showAtLocation. findView must run here because the
     * two listener setters use mText1 and mText2.
     */
    public CommonPopupWindow(Activity activity, View view) {
        this.mActivity = activity;
        this.mView = view;
        findView();
    }

    private void findView() {
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        mText1 = addRow(content, "拍照");
        // Height 1 is raw pixels, a hairline between the two choices. The next separator's height
        // comes from dip2px with 8, so it shows as a wider gap before cancel.
        addLine(content, 1);
        mText2 = addRow(content, "从相册选择");
        addLine(content, DisplayUtil.dip2px(mActivity, 8));
        TextView cancel = addRow(content, "取消");
        cancel.setOnClickListener(v -> dismiss());

        setContentView(content);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is needed for outside touches to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        // Being focusable lets the popup take key events, so the back key closes it as well.
        setFocusable(true);
        // Restores the alpha for every way of closing; a caller's own listener replaces this one
        // and calls popupDismiss itself.
        setOnDismissListener(this::popupDismiss);
        setAnimationStyle(R.style.PopupBottomAnim);
    }

    private TextView addRow(LinearLayout parent, String text) {
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ff333333"));
        textView.setGravity(Gravity.CENTER);
        parent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(mActivity, 50)));
        return textView;
    }

    private void addLine(LinearLayout parent, int height) {
        View line = new View(mActivity);
        line.setBackgroundColor(Color.parseColor("#fff5f5f5"));
        parent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * 拍照
     */
    public void setOnText1ClickListener(View.OnClickListener onClickListener) {
        // The popup stays open after the tap unless this listener calls dismiss itself.
        mText1.setOnClickListener(onClickListener);
    }

    /**
     * 从相册选择
     */
    public void setOnText2ClickListener(View.OnClickListener onClickListener) {
        mText2.setOnClickListener(onClickListener);
    }

    public void show() {
        // 设置背景透明
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Only the activity's window turns translucent. The popup has its own window and stays
        // fully opaque.
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);
        showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在dismiss中恢复透明度
     */
    public void popupDismiss() {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }
}
