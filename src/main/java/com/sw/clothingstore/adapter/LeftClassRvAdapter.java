/*
 * Drives the left category list, where each row shows a type name at a quarter of the screen
 * width. The selected row's label scrolls as a marquee while the others end with an ellipsis.
 * convert records each bound label in tv by position and then calls selectItem, so a label bound
 * after a selection still gets the right look. A later selectItem call restyles all labels held.
 */
package com.sw.clothingstore.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeftClassRvAdapter extends BaseQuickAdapter<ClassifyBean.CommodityTypeDTOSBean, BaseViewHolder> {
    private List<TextView> tv = new ArrayList<>();
    /** The position selectItem marked last; every bound row takes its mark from it. */
    private int mSelected;
    public LeftClassRvAdapter(int layoutResId, @Nullable List<ClassifyBean.CommodityTypeDTOSBean> data) {
        super(layoutResId, data);
    }
    /**
     * 重新设置每个item的宽度
     */
    private void resetTextWidth(BaseViewHolder helper) {
        int screenWidth=mContext.getResources().getDisplayMetrics().widthPixels;

        // On a 1080 px wide screen each label is 270 px wide; long names are then cut or scrolled
        // by selectItem.
        int width=screenWidth/4;
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width= width;
        params.height=RelativeLayout.LayoutParams.WRAP_CONTENT;
        helper.getView(R.id.tv_left_classify).setLayoutParams(params);
    }
    /**
     * tv is indexed by list position, in binding order; a row not bound yet or recycled holds no
     * view (null).
     */
    public void selectItem(int position) {
        mSelected = position;
        for (int i = 0; i < tv.size(); i++) {
            if (tv.get(i) == null) {
                continue;
            }
            // A marquee only runs on a selected, focusable label, and a repeat limit of -1 keeps
            // it scrolling. The other labels get an END ellipsis and no repeats.
            if (position == i) {
                tv.get(i).setSelected(true);
                tv.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.get(i).setFocusable(true);
                tv.get(i).setSelected(true);
                tv.get(i).setFocusableInTouchMode(true);
                tv.get(i).setMarqueeRepeatLimit(-1);
            } else {
                tv.get(i).setSelected(false);
                tv.get(i).setEllipsize(TextUtils.TruncateAt.END);
                tv.get(i).setFocusable(false);
                tv.get(i).setSelected(false);
                tv.get(i).setFocusableInTouchMode(false);
                tv.get(i).setMarqueeRepeatLimit(0);
            }
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.CommodityTypeDTOSBean bean) {
        helper.setText(R.id.tv_left_classify,bean.getTypeName())
                .addOnClickListener(R.id.item);
        resetTextWidth(helper);
        // The layout position is the index into tv for this label.
        int pos = helper.getLayoutPosition();
        TextView label = helper.getView(R.id.tv_left_classify);
        // A recycled label leaves the row it showed before.
        Collections.replaceAll(tv, label, null);
        // An index already in tv is overwritten; a new position is appended at the end.
        if (pos >= 0 && pos < tv.size()) {
            tv.set(pos, label);
        } else {
            tv.add(label);
        }
        // The first item is selected by default (mSelected starts at 0).
        selectItem(mSelected);
    }
}
