/*
 * Shows a coupon list in a 300dp-tall popup that slides in at the bottom of the given anchor view,
 * dimming the activity window to 0.7 alpha while it is open. The constructor inflates the layout,
 * fills a non-scrolling RecyclerView with the title strings through a CouponAdapter, and wires the
 * bottom text button to dismiss the popup. Outside touch and focus are enabled, so the popup can
 * also be closed by tapping outside it or by the back key.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.CouponAdapter;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponPopupWindow extends PopupWindow {

    private Activity mActivity;
    private TextView mText;
    private RecyclerView recyclerView;

    private List<String> titleList = new ArrayList<>();
    private View mView;

    /**
     * The view is used only as the anchor for showAtLocation, and the list is handed to the
     * adapter during construction.
     */
    public CouponPopupWindow(Activity activity,  View view, List<String> title){
        this.mActivity = activity;
        this.mView = view;
        this.titleList = title;
        findView();
    }

    private void findView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_coupon_window, null);

        setHeight(DisplayUtil.dip2px(mActivity, 300));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        mText = view.findViewById(R.id.tv_confirm);
        // By default this closes the popup; setOnText1ClickListener replaces this listener, so a
        // custom listener must dismiss the popup itself if that is wanted.
        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        recyclerView = view.findViewById(R.id.rv_coupon);
        // 适配器
        initAdapter();
        // 监听是否隐藏
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether from the button, an outside touch or the back key,
                // reaches this listener, so full opacity is restored on each path.
                popupDismiss();
            }
        });

        // 设置动画
        setAnimationStyle(R.style.PopupBottomAnim);
    }

    private void initAdapter() {
        CommonAdapter<String> couponAdapter = new CouponAdapter(mActivity, R.layout.item_coupon);
        // Both scroll directions are turned off, so the RecyclerView itself never scrolls its
        // rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        linearLayoutManager.setOrientation (RecyclerView.VERTICAL);
        recyclerView.setLayoutManager (linearLayoutManager);
        recyclerView.setAdapter (couponAdapter);
        couponAdapter.update (titleList);
    }

    /**
     * 在dismiss中恢复透明度
     */
    public void popupDismiss() {
        // 恢复透明度
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 取消点击监听
     * @param onClickListener 点击监听
     */
    public void setOnText1ClickListener(View.OnClickListener onClickListener) {
        mText.setOnClickListener(onClickListener);
    }

    /**
     * 设置取消按钮文本
     * @param text1 文本
     */
    public void setText1(String text1) {
        mText.setText(text1);
    }

    /**
     * Only replaces the stored list; the adapter received its items once, in initAdapter, so the
     * rows shown still come from the constructor's list.
     */
    public void setTitle(List<String> strList) {
        this.titleList = strList;
    }


    public void show() {
        // 设置背景透明
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // The dimming is applied before the popup is shown and is undone in popupDismiss, not
        // here.
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);

        // 设置in的位置
        showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置取消按钮文本及颜色
     *
     * @param text1 按钮文本
     * @param colorId 颜色ID
     */
    public void setText1(String text1, @ColorRes int colorId) {
        setText1(text1);
        mText.setTextColor(ContextCompat.getColor(mActivity, colorId));
    }


    /**
     * 设置取消按钮文本颜色与字体大小
     *
     * @param text1 按钮文本
     * @param colorId   按钮文本颜色
     * @param textSize  字体大小
     */
    public void setText1(String text1, @ColorRes int colorId, int textSize) {
        setText1(text1, colorId);
        // TextView.setTextSize with a single argument takes scaled pixels, so 14 means 14sp.
        mText.setTextSize(textSize);
    }
}
