/*
 * A single-choice list that pops up at the bottom of the screen, showing items of type T in a
 * vertical RecyclerView through a single-select adapter, with a title and a confirm label.
 * ButterKnife binds the three views in the constructor. setData, getSelectItem and the click
 * handler all rely on that binding, and onDestroy releases it. show dims the host window to 0.7
 * alpha and anchors the popup to the decor view's bottom. The overridden dismiss sets alpha back
 * to 1 before closing, so outside taps and confirm both undo the dimming. On confirm the listener
 * gets this popup and the tapped view, then the window closes; the listener can read the choice
 * through getSelectItem.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sw.clothingstore.R;
import com.sw.clothingstore.adapter.SingleSelectAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 单选框
 */
public class SelectPopupWindow<T extends SingleSelectAdapter.SingleSelectBean> extends PopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_select_list)
    RecyclerView rcSelectList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private Unbinder mBind;
    /**
     * A weak reference keeps the popup from holding the activity alive. show and dismiss call
     * get() without a null check, so the activity must still exist when they run.
     */
    private WeakReference<Activity> mRfActivity;
    private SingleSelectAdapter<T> adapter;

    public SelectPopupWindow(Activity activity) {
        //获取自定义布局文件popup_singel_select.xml的视图
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_singel_select, null);
        // 设置弹出窗体的宽高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的内容视图
        this.setContentView(contentView);
        // 设置背景
        this.setBackgroundDrawable(new ColorDrawable());

        this.setOutsideTouchable(true);

        this.setFocusable(true);
        mBind = ButterKnife.bind(this, contentView);
        mRfActivity = new WeakReference<>(activity);
        // The adapter starts with null data, and setData later replaces it through replaceData.
        adapter = new SingleSelectAdapter<>(null);
        rcSelectList.setAdapter(adapter);
        rcSelectList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    }

    @Override
    public void dismiss() {
        WindowManager.LayoutParams params = mRfActivity.get().getWindow().getAttributes();
        params.alpha = 1f;
        mRfActivity.get().getWindow().setAttributes(params);
        super.dismiss();
    }

    public T getSelectItem() {
        // Indexes the current data with the adapter's selected position, so data must be set and
        // the selection must fall inside the list. For example, a selection of 2 needs at least
        // three items.
        return adapter.getData().get(adapter.getSelect());
    }

    public void onDestroy() {
        mBind.unbind();
    }


    /**
     * The title is routed to this handler as well, but there is no case for it in the switch, so
     * tapping the title does nothing.
     */
    @OnClick({R.id.tv_title, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm: //确认
                if (onConfirmClick != null) {
                    onConfirmClick.onClick(this,view);
                }
                this.dismiss();
                break;
        }
    }

    public interface OnItemClick {
        void onClick(PopupWindow popupWindow, View view);
    }

    /**
     * Starting with a no-op listener lets confirm close the popup even if setConfirmClick is never
     * called. The null check above also covers setConfirmClick(null).
     */
    private OnItemClick onConfirmClick = (popupWindow, view) -> {

    };


    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public SelectPopupWindow setConfirmClick(OnItemClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }


    public void setData(List<T> data) {
        adapter.replaceData(data);
    }

    public void show() {
        WindowManager.LayoutParams params = mRfActivity.get().getWindow().getAttributes();
        params.alpha = 0.7f;
        mRfActivity.get().getWindow().setAttributes(params);
        // The decor view is used as the anchor, so the popup sits at the bottom of the whole
        // activity window.
        this.showAtLocation(mRfActivity.get().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
