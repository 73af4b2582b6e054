/*
 * Formats each wholesale tier as a price line and a quantity line. The two format strings are read
 * from resources once in the constructor, so each bind only fills them in.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.home.WholesalerPriceBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 商品详情批发价格适配器
 */
public class CommodityWholesaleAdapter extends CommonAdapter<WholesalerPriceBean> {

    String goodsPrice;// 商品价格
    String batchNum;

    public CommodityWholesaleAdapter(Context context, int layoutId) {
        super(context, layoutId);
        goodsPrice = context.getResources().getString(R.string.goods_price);
        batchNum = context.getResources().getString(R.string.goods_batch_num);
    }

    @Override
    protected void convert(RViewHolder holder, int position, WholesalerPriceBean item, List<WholesalerPriceBean> datas) {
        holder.setText(R.id.tv_price, String.format(goodsPrice, item.getCommodityDiscountPrice()));
        String minCount = item.getMinCount();
        String maxCount = item.getMaxCount();
        // With three tiers, positions 0 and 1 show both bounds through the batch format. Position
        // 2 uses the max_coupon string with only its minimum, so the final tier shows no upper
        // bound.
        if (position == datas.size() - 1) {// 适当加以区分最后一个批发价格
            holder.setText(R.id.tv_count, String.format(mContext.getString(R.string.max_coupon), minCount));
        } else {
            holder.setText(R.id.tv_count, String.format(batchNum, minCount, maxCount));
        }
    }
}
