/*
 * Builds, in code, a bottom popup with a title and a list of reasons, and reports the chosen one
 * through OnReasonSelectListener. The constructor stores the list and the listener, then findView
 * lays out the rows, wires the click handler and sets up the popup. show dims the activity window
 * and places the popup at the bottom of the anchor view's window. The dismiss listener set in
 * findView undoes the dimming however the popup closes, including after a choice.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.RefundAdapter;
import com.sw.clothingstore.bean.mine.RefundBean;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;
import com.sw.clothingstore.utils.DisplayUtil;

import java.util.List;

/**
 * Bottom list of the given reasons. Tapping one marks it as the only selected reason, hands its
 * text to the listener and closes the popup. The activity is dimmed to 0.7 while it shows.
 */
public class RefundReasonPopupWindow extends PopupWindow {

    private Activity mActivity;
    private View mView;
    private List<RefundBean> mReasons;
    private OnReasonSelectListener mListener;

    /**
     * Both the adapter and the click handler read reasons, and the handler changes the select flag
     * on these same objects. listener may be null.
     */
    public RefundReasonPopupWindow(Activity activity, View view, List<RefundBean> reasons,
                                   OnReasonSelectListener listener) {
        this.mActivity = activity;
        this.mView = view;
        this.mReasons = reasons;
        this.mListener = listener;
        findView();
    }

    private void findView() {
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(mActivity);
        title.setText("请选择原因");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#ff333333"));
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(mActivity, 50)));

        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The rows are built here, with the ids RefundAdapter fills: the reason and its check icon.
        RefundAdapter adapter = new RefundAdapter(mActivity, 0) {
            @Override
            public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                int dp15 = DisplayUtil.dip2px(mActivity, 15);
                LinearLayout row = new LinearLayout(mActivity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp15, dp15, dp15, dp15);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView reason = new TextView(mActivity);
                reason.setId(R.id.tv_reason);
                reason.setTextSize(14);
                reason.setTextColor(Color.parseColor("#ff333333"));
                row.addView(reason, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                ImageView select = new ImageView(mActivity);
                select.setId(R.id.iv_select);
                row.addView(select, new LinearLayout.LayoutParams(DisplayUtil.dip2px(mActivity, 20),
                        DisplayUtil.dip2px(mActivity, 20)));
                return new RViewHolder(row);
            }
        };
        adapter.addItemClickListener((item, position) -> {
            // Selection compares by identity, not equality. With reasons A, B and C and a tap on
            // B, only B ends with select true, and two separate beans with the same text are never
            // both selected.
            for (RefundBean bean : mReasons) {
                bean.setSelect(bean == item);
            }
            // The whole list is redrawn because the flag may have moved from any row to this one.
            adapter.notifyDataSetChanged();
            if (mListener != null) {
                mListener.onSelect(item.getResoan());
            }
            // dismiss runs the dismiss listener below, so the alpha is restored after the listener
            // has handled the choice.
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        adapter.update(mReasons);
        content.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is needed for outside touches to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Runs on every way of closing: an outside touch, the back key, or the dismiss after a
        // tap.
        setOnDismissListener(() -> {
            // 恢复透明度
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1f;
            mActivity.getWindow().setAttributes(lp);
        });
        setAnimationStyle(R.style.PopupBottomAnim);
    }

    public void show() {
        // 设置背景透明
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Only the activity window becomes translucent. The popup lives in its own window and
        // stays opaque.
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);
        showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * onSelect gets the tapped bean's text, on the main thread, before the popup closes.
     */
    public interface OnReasonSelectListener {
        void onSelect(String reason);
    }
}
