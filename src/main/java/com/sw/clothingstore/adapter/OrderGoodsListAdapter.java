/*
 * Renders the goods of one factory group: image, name, a colour/size/count line, unit price and
 * quantity. When shouldTouch is true (the default), a tap on the row content leads to one of two
 * screens. In MyOrderActivity or ShoppingOrderActivity it opens the order detail screen; in any
 * other host it opens the commodity detail screen. The parent must set orderId before a tap for
 * the order detail path.
 */
package com.sw.clothingstore.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.order.CommodityDTOSBean;
import com.sw.clothingstore.ui.activity.CommodityInfoActivity;
import com.sw.clothingstore.ui.activity.MyOrderActivity;
import com.sw.clothingstore.ui.activity.MyOrderInfoActivity;
import com.sw.clothingstore.ui.activity.ShoppingOrderActivity;
import com.sw.clothingstore.utils.GlideImageLoader;

import java.util.List;
import java.util.Locale;

public class OrderGoodsListAdapter extends BaseQuickAdapter<CommodityDTOSBean, BaseViewHolder> {

    private boolean shouldTouch = true;

    private String orderId;

    public OrderGoodsListAdapter(@Nullable List<CommodityDTOSBean> data) {
        super(R.layout.item_order_good, data);
        setOnItemChildClickListener(this::onItemClick);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDTOSBean item) {
        GlideImageLoader.setSrc(helper.itemView.getContext(), (ImageView) helper.getView(R.id.iv_avatar), item.getCommodityImage());
        helper.setText(R.id.tv_good_name, item.getCommodityName());
        // Gives colour;size*count, for example "Red;XL*12".
        helper.setText(R.id.tv_good_size, String.format(Locale.CHINA,"%s;%s*%s", item.getCommodityColor(), item.getCommoditySize(), item.getCommodityCount()));
        // "%1s" only sets a minimum width of 1, so a unit price of 59.0 shows as "¥59.0" and a
        // count of 12 as "x12".
        helper.setText(R.id.tv_good_price, String.format(Locale.CHINA,"¥%1s", String.valueOf(item.getUnitPrice())));
        helper.setText(R.id.tv_count, String.format(Locale.CHINA,"x%1s", String.valueOf(item.getCommodityCount())));
        if (shouldTouch) {
            helper.addOnClickListener(R.id.cl_content);
        }
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The host activity decides where the tap leads; in those two order screens every item
        // opens the same order, whichever good was tapped.
        if (view.getContext() instanceof MyOrderActivity || view.getContext() instanceof ShoppingOrderActivity) {
            // String.valueOf turns a null orderId into the text "null".
            view.getContext().startActivity(MyOrderInfoActivity.navigation(view.getContext(), String.valueOf(orderId), null));
            return;
        }
        // Only in other hosts does the tapped item matter; the method returns if none is found at
        // position i.
        CommodityDTOSBean li = getItem(i);
        if (li == null) {
            return;
        }
        Intent intent = new Intent(view.getContext(), CommodityInfoActivity.class);
        intent.putExtra("commodityId", li.getCommodityId());
        view.getContext().startActivity(intent);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShouldTouch(boolean shouldTouch) {
        this.shouldTouch = shouldTouch;
    }
}
