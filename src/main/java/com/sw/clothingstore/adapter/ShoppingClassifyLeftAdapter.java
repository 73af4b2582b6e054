package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * des:分类Activity 左边adapter
 */

public class ShoppingClassifyLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * One TextView per row, replaced when its position is bound again; a recycled TextView leaves
     * the position it showed before (null there). selectItem indexes into this list by data
     * position.
     */
    private List<TextView> tv;
    /** The position selectItem marked last; every bound row takes its mark from it. */
    private int mSelected;
    public ShoppingClassifyLeftAdapter(Context mContext, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        tv = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {  //BaseViewHolder item的holder
        helper.setText(R.id.tv_left_classify, item).addOnClickListener(R.id.item);
        int pos = helper.getLayoutPosition();
        TextView label = helper.getView(R.id.tv_left_classify);
        Collections.replaceAll(tv, label, null);
        if (pos >= 0 && pos < tv.size()) {
            tv.set(pos, label);
        } else {
            tv.add(label);
        }
        selectItem(mSelected); //设置默认选中第一个
        resetTextWidth(helper);
    }

    /**
     * 设置选中的item
     */
    public void selectItem(int position) {
        // Rows not bound yet or recycled hold no view here. Focusable is toggled together with
        // selected.
        mSelected = position;
        for (int i = 0; i < tv.size(); i++) {
            if (tv.get(i) == null) {
                continue;
            }
            if (position == i) {
                tv.get(i).setSelected(true);
                tv.get(i).setFocusable(true);
            } else {
                tv.get(i).setSelected(false);
                tv.get(i).setFocusable(false);
            }
        }
    }

    /**
     * 设置文字长度为屏幕的1/4
     */
    private void resetTextWidth(BaseViewHolder helper) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Integer division, e.g. 1080 px wide gives 270 px.
        int screenWidth = dm.widthPixels / 4;//屏幕宽的1/4
        // These params replace the view's own, so its parent must be a RelativeLayout.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.width = screenWidth;// 设置宽度
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度
        helper.getView(R.id.tv_left_classify).setLayoutParams(linearParams);
    }
}
