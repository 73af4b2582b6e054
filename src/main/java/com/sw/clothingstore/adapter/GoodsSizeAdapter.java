/*
 * Lists the size and color variants of a goods item. Each row shows its label and its inventory,
 * plus reduce and plus buttons whose clicks go to the host's child click listener.
 */
package com.sw.clothingstore.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.community.GoodsCartParameterBean;

import java.util.List;
import java.util.Locale;

public class GoodsSizeAdapter extends BaseQuickAdapter<GoodsCartParameterBean.ListBean, BaseViewHolder> {
    public GoodsSizeAdapter(int layoutResId, @Nullable List<GoodsCartParameterBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsCartParameterBean.ListBean item) {
        String sizeAndColor;
        // If both are present the label is size-color, so size M and color red give M-red. If only
        // the color is present it is shown alone; otherwise the size is shown as it is.
        if (!TextUtils.isEmpty(item.getColor()) && !TextUtils.isEmpty(item.getSize())) {
            sizeAndColor = String.format(Locale.CHINA, "%1s-%1s", item.getSize(), item.getColor());
        } else if (!TextUtils.isEmpty(item.getColor())) {
            sizeAndColor = item.getColor();
        } else {
            sizeAndColor = item.getSize();
        }
        helper.setText(R.id.tv_size, sizeAndColor)
                .setText(R.id.tv_inventory,item.getInventory())
                .addOnClickListener(R.id.iv_goods_reduce)
                .addOnClickListener(R.id.iv_goods_plus);
    }
}
