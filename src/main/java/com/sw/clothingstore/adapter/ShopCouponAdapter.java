/*
 * Binds a coupon row and picks one of two layouts by discount type. A no-threshold coupon shows
 * only the amount off. Any other type shows the amount off and the spend needed to use it. Both
 * kinds then show the validity range, built from string resources and the bean's money and time
 * fields.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.view.View;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.mine.ShopCouponBean;
import com.sw.clothingstore.ui.widget.adapter.CommonAdapter;
import com.sw.clothingstore.ui.widget.adapter.RViewHolder;

import java.util.List;

/**
 * 商品优惠券adapter
 */

public class ShopCouponAdapter extends CommonAdapter<ShopCouponBean.DataBean> {
    public ShopCouponAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(RViewHolder holder, int position, ShopCouponBean.DataBean dataBean, List<ShopCouponBean.DataBean> list) {
        if (list != null) {
            ShopCouponBean.DataBean mData = list.get(position);
            if (mData != null) {
                // Only the exact string "0" takes the no-threshold branch; null or any other value
                // falls to the threshold layout.
                if ("0".equals(mData.getDiscountType())) { //0无门槛减免 其他有门槛减免
                    //无门槛优惠券
                    holder.getView(R.id.rl_coupon_price).setVisibility(View.VISIBLE);
                    // Both containers get their visibility set in each branch because rows are
                    // reused; leaving one unset would keep the previous coupon's layout showing.
                    holder.getView(R.id.rl_discount).setVisibility(View.GONE);
                    holder.setText(R.id.tv_coupon_price, mData.getDiscountMoeny())
                            .setText(R.id.tv_coupon_description, mData.getDiscountMoeny() + mContext.getString(R.string.no_threshold_coupon));
                } else {
                    //有门槛优惠券
                    holder.getView(R.id.rl_coupon_price).setVisibility(View.GONE);
                    holder.getView(R.id.rl_discount).setVisibility(View.VISIBLE);
                    // For the threshold case, the amount line reads as the full_label text, then
                    // the spend, then the able_use text. The description chains spend and amount
                    // off around less_label and ends with the coupon text.
                    holder.setText(R.id.tv_discount_price, mData.getDiscountMoeny())
                            .setText(R.id.tv_discount_amount, mContext.getString(R.string.full_label) + mData.getDiscountPrice() + mContext.getString(R.string.able_use))
                            .setText(R.id.tv_coupon_description, mContext.getString(R.string.full_label) + mData.getDiscountPrice() +
                                    mContext.getString(R.string.less_label) + mData.getDiscountMoeny() + mContext.getString(R.string.coupon));
                }
                // Dashes in both times become slashes, so a time "1-2" shows as "1/2" and the "-"
                // placed between start and end is the only dash left in the range.
                String start = mData.getStartTime().replace("-", "/");
                String end = mData.getEndTime().replace("-", "/");
                holder.setText(R.id.tv_valid_date, mContext.getString(R.string.valid_date) + start + "-" + end);
            }
        }
    }
}
