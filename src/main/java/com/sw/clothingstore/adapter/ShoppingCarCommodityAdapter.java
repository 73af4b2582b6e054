/*
 * Keeps each cart item's selected flag and its row checkbox in step in both directions. Binding
 * shows the bean's flag, and ticking the box writes back to the bean. setAllCheck sets every
 * item's flag at once and redraws the list.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.CommodityBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 购物车
 */

public class ShoppingCarCommodityAdapter extends CommonAdapter<CommodityBean> {

    public ShoppingCarCommodityAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * 设置全选状态
     */
    public void setAllCheck(boolean flag) {
        // An empty list leaves nothing to change, but the list is still notified.
        for (int i = 0; i < getList().size(); i++) {
            getList().get(i).setSelect(flag);
        }
        // Rebinding all rows makes each visible checkbox read the new flag in convert.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(RViewHolder holder, final int position, CommodityBean commodityBean, List<CommodityBean> data) {
        final CheckBox checkBox =  holder.getView(R.id.cb_commodity);  //选择按钮
        // 复用的视图上仍挂着上一个item的监听，先移除再设置选中状态
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(commodityBean.isSelect());
        // The listener is attached only after setChecked, so showing the stored flag never writes
        // back into the list.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes to the item at the position captured when the row was bound. No
                    // notify follows, so other rows are not redrawn.
                    getList().get(position).setSelect(isChecked);
            }
        });
    }
}
